/*
 * Holds a WeChat user profile as immutable fields set in the constructor. All fields are strings
 * except sex. The tests expect the parser to refuse a profile whose sex is not numeric, so this
 * object never carries a non-numeric sex.
 */
package com.renvazo.sdk.bean;

/** 微信用户信息 **/
public class WXUser {
	private String openid;
	private String nickname;
	private String headimgurl;
	/**
	 * The tests parse a quoted "1" into 1 here. A quoted "male" makes the parser return no user.
	 */
	private int sex;
	private String city;
	private String country;
	private String unionid;

	public WXUser(String openid, String nickname, String headimgurl, int sex, String city, String country, String unionid) {
		this.openid = openid;
		this.nickname = nickname;
		this.headimgurl = headimgurl;
		this.sex = sex;
		this.city = city;
		this.country = country;
		this.unionid = unionid;
	}

	public String getOpenid() {
		return openid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public int getSex() {
		return sex;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getUnionid() {
		return unionid;
	}
}
