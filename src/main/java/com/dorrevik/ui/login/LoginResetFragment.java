/*
 * Builds a password-reset screen in code. It has a form with a password field, a reset button and
 * a hidden spinner, plus a hidden result page with value views for the account, the new password
 * and the bound phone. A click sends memberId and the typed password as query parameters on
 * resetUrl through ListPageRequest, and the result goes to a PasswordResetCallback that is handed
 * this fragment. The package-private fields and the helpers dismissProgress, showToast, showPage
 * and stopLoadData are what that callback and same-package tests can reach. Create it through
 * newInstance, so resetInfo, callback and resetUrl are set before any click.
 */
package com.dorrevik.ui.login;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevik.CallbackListener;
import com.dorrevik.request.ListPageRequest;
import com.dorrevik.to.ResetInfo;
import com.dorrevik.util.R;
import com.dorrevik.util.Util;

/**
 * 重置密码页面：输入新密码并提交，成功后显示结果页
 */
public class LoginResetFragment extends Fragment implements View.OnClickListener {

	Context context;
	CallbackListener callback;
	ResetInfo resetInfo;
	/** 重置密码接口地址 */
	private String resetUrl;
	/**
	 * Set by a click and cleared only by stopLoadData; while it is set, further clicks are
	 * ignored.
	 */
	boolean loading;
	private View form;
	View page;
	EditText passwordInput;
	private ProgressBar progress;
	TextView accountView;
	TextView newPasswordView;
	TextView bindView;

	public static LoginResetFragment newInstance(ResetInfo resetInfo, CallbackListener callback,
			String resetUrl) {
		LoginResetFragment fragment = new LoginResetFragment();
		fragment.resetInfo = resetInfo;
		fragment.callback = callback;
		fragment.resetUrl = resetUrl;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		// The activity is the Context for every view built here, so column and label must run
		// after this assignment.
		context = getActivity();
		LinearLayout root = column();
		LinearLayout formView = column();
		passwordInput = new EditText(context);
		passwordInput.setHint(R.string.dcn_new_password);
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button reset = new Button(context);
		reset.setText(R.string.dcn_reset);
		reset.setOnClickListener(this);
		progress = new ProgressBar(context);
		progress.setVisibility(View.GONE);
		formView.addView(passwordInput);
		formView.addView(reset);
		formView.addView(progress);
		LinearLayout pageView = column();
		accountView = label(pageView, R.string.dcn_account);
		newPasswordView = label(pageView, R.string.dcn_new_password);
		bindView = label(pageView, R.string.dcn_bind_phone);
		pageView.setVisibility(View.GONE);
		// The form is child 0 of root and the page is child 1; the tests find the button through
		// this order.
		root.addView(form = formView);
		root.addView(page = pageView);
		return root;
	}

	private LinearLayout column() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		return layout;
	}

	/** Adds a caption and the view for its value. */
	private TextView label(LinearLayout parent, int caption) {
		TextView name = new TextView(context);
		name.setText(caption);
		TextView value = new TextView(context);
		parent.addView(name);
		parent.addView(value);
		// Only the value view is returned, so callers fill in values while the caption stays
		// fixed.
		return value;
	}

	@Override
	public void onClick(View v) {
		// Blocks a second submit while a request is still in flight.
		if (loading) {
			return;
		}
		loading = true;
		progress.setVisibility(View.VISIBLE);
		String password = passwordInput.getText().toString();
		// appendQueryParameter encodes the values, so a password with spaces or & arrives intact;
		// an empty password is still sent.
		Uri uri = Uri.parse(resetUrl).buildUpon()
				.appendQueryParameter("memberId", resetInfo.memberId)
				.appendQueryParameter("password", password).build();
		// The typed password goes to the callback along with the fragment.
		new ListPageRequest(uri, new PasswordResetCallback(this, password)).execute();
	}

	void dismissProgress() {
		progress.setVisibility(View.GONE);
	}

	void showToast(String msg) {
		Util.showToast(context, msg);
	}

	/**
	 * Works with any view; the form is hidden first.
	 */
	void showPage(View shown) {
		form.setVisibility(View.GONE);
		shown.setVisibility(View.VISIBLE);
	}

	void stopLoadData() {
		loading = false;
	}
}
