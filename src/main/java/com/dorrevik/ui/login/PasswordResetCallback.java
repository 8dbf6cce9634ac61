/*
 * Receives the outcome of a password-reset request and applies it to the owning LoginResetFragment
 * by reading and writing that fragment's fields directly. A response counts as success only when
 * errMsg is null and errCode is zero or below. On success the reset page is shown with the
 * account, new password and bound phone filled in, and the locally cached password is replaced.
 * Every path dismisses the progress indicator first and calls stopLoadData last.
 */
package com.dorrevik.ui.login;

import android.text.TextUtils;

import com.dorrevik.android.base.data.DataCallback;
import com.dorrevik.account.AccountCache;
import com.dorrevik.to.ResTO;
import com.dorrevik.util.R;
import com.dorrevik.util.Util;

/**
 * 重置密码返回数据并更新页面处理类
 */
final class PasswordResetCallback implements DataCallback {

	final LoginResetFragment owner;
	/**
	 * Kept so that, once the server confirms, the same value can be shown, stored in resetInfo and
	 * written to AccountCache.
	 */
	private final String newPassword;

	PasswordResetCallback(LoginResetFragment owner, String newPassword) {
		this.owner = owner;
		this.newPassword = newPassword;
	}

	@Override
	public void onFailure(Throwable t) {
		owner.dismissProgress();
		owner.showToast(owner.context.getString(R.string.dcn_resetting_failed));
		if (owner.callback != null) {
			// A null throwable becomes an empty message, so the Error passed to the listener is
			// still built.
			String msg = t != null ? t.getMessage() : "";
			owner.callback.onError(new Error(msg));
		}
		owner.stopLoadData();
	}

	@Override
	public void onSuccess(Object respEntity) {
		applyResetResult((ResTO) respEntity);
	}

	private void applyResetResult(ResTO rt) {
		owner.dismissProgress();
		// Both conditions must hold, so a response with errCode 0 and any non-null errMsg takes
		// the failure branch.
		if (rt.errMsg == null && rt.errCode <= 0) {
            /* ResTO中的errCode为非正整数值才代表成功 */
			Util.showToast(owner.context, owner.context.getString(R.string.dcn_resetting_success));
			owner.showPage(owner.page);
			owner.accountView.setText(owner.resetInfo.userName);
			owner.newPasswordView.setText(newPassword);
			owner.resetInfo.password = newPassword;
			if (!TextUtils.isEmpty(owner.resetInfo.phone)) {
				owner.bindView.setText(owner.resetInfo.phone);
			} else {
				owner.bindView.setText(owner.context.getString(R.string.dcn_not_bind));
			}
			// 更新本地保存的该账号密码
			AccountCache.getInstance(owner.context).updatePassword(owner.resetInfo.memberId,
					newPassword);
		} else {
			// A server message is shown as a long toast, and the generic failure text appears only
			// when that message is null or empty.
			if (TextUtils.isEmpty(rt.errMsg) == false) {
				Util.showToastLong(owner.context, rt.errMsg);
			} else {
				owner.showToast(owner.context.getString(R.string.dcn_resetting_failed));
			}
		}
		owner.stopLoadData();
	}
}
