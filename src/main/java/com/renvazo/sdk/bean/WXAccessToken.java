/*
 * Holds a WeChat OAuth access-token reply as five immutable strings, all set once in the
 * constructor. expires_in is a string even though the reply carries a number, so the tests expect
 * 7200 to be read back as "7200".
 */
package com.renvazo.sdk.bean;

/** 微信授权token信息 **/
public class WXAccessToken {
	private String access_token;
	private String expires_in;
	private String refresh_token;
	private String openid;
	private String scope;

	public WXAccessToken(String access_token, String expires_in, String refresh_token, String openid, String scope) {
		this.access_token = access_token;
		this.expires_in = expires_in;
		this.refresh_token = refresh_token;
		this.openid = openid;
		this.scope = scope;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public String getOpenid() {
		return openid;
	}

	public String getScope() {
		return scope;
	}
}
