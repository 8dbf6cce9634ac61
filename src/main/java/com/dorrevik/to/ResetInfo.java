/*
 * Carries an account's name, password, phone and memberId as public, mutable fields.
 */
package com.dorrevik.to;

/**
 * 待重置密码的账号
 */
public class ResetInfo {

	public String userName;
	public String password;
	public String phone;
	public String memberId;

	public ResetInfo(String userName, String password, String phone, String memberId) {
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.memberId = memberId;
	}
}
