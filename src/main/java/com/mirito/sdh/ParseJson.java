/*
 * Turns JSON strings into the SDK's token, user and share beans. Each method builds its bean only
 * after every required read succeeds; otherwise it logs the exception and returns null, so callers
 * must handle null. getShareINfo chooses its fields by the type value and uses the private helper
 * to decide how a type 1 link is built.
 */
package com.mirito.sdh;

import android.util.Log;

import com.renvazo.sdk.bean.WXAccessToken;
import com.renvazo.sdk.bean.WXUser;
import com.renvazo.sdk.share.WXShare;

import org.json.JSONException;
import org.json.JSONObject;

/** 获取登录，授权跟分享信息**/
public class ParseJson {
	/**获取token信息**/
	public static WXAccessToken getAccessToken(String res) {
		WXAccessToken bean = null;
		// getString throws for a missing key, so any absent field lands in the catch and the
		// method returns null; numeric values such as expires_in are coerced to their string form.
		try {
			JSONObject jb = new JSONObject(res);
			String access_token = jb.getString("access_token");
			String expires_in = jb.getString("expires_in");
			String refresh_token = jb.getString("refresh_token");
			String openid = jb.getString("openid");
			String scope = jb.getString("scope");
			bean = new WXAccessToken(access_token, expires_in, refresh_token,
					openid, scope);
		} catch (Exception e) {
			Log.e("test", e.getMessage().toString());
		}
		return bean;
	}
	/**获取用户信息**/
	public static WXUser getWXUserINfo(String userinfo) {
		WXUser bean = null;
		try {
			JSONObject jb = new JSONObject(userinfo);

			String openid = jb.getString("openid");
			String nickname = jb.getString("nickname");
			String headimgurl = jb.getString("headimgurl");
			// getInt also accepts a numeric string, so "2" becomes 2.
			int sex = jb.getInt("sex");
			String city = jb.getString("city");
			String country = jb.getString("country");
			// Unlike the reads above, optString yields an empty string when unionid is missing, so
			// this is the only optional field.
			String  unionid=jb.optString("unionid");
			bean = new WXUser(openid, nickname, headimgurl, sex, city, country,
					unionid);
		} catch (Exception e) {
			Log.e("test", e.getMessage().toString());
		}
		return bean;
	}
	/**获取分享信息**/
	public static WXShare getShareINfo(String userinfo) {
		WXShare bean = null;
		try {
			JSONObject jb = new JSONObject(userinfo);
			int type = jb.getInt("type");
			// Type 1 shares text with content and title and no image.
			if (type==1) {
				String img="";
				String content = jb.getString("content");
				String title = jb.getString("title");
				String link ="";
				if (hasRoomAndMoChuangLink(jb)) {
					String room = jb.getString("room");
					String mo_chuang_link = jb.getString("mo_chuang_link");
					// No separator is added: mo_chuang_link "abc/" with room "123" gives
					// "abc/123".
					link=mo_chuang_link+room;
					bean = new WXShare(type, content, img, title, link);
				}else {
					link = jb.getString("link");
					bean = new WXShare(type, content, img, title, link);
				}	
			}else if (type==3) {
				String content = jb.getString("content");
				String img="";
				String title = "";
				String link = jb.getString("link");
				bean = new WXShare(type, content, img, title,link);	
			}else {
				
				String img=jb.getString("img");
				String content ="";
				String title = "";
				String link ="";
				bean = new WXShare(type, content, img, title, link);
			}	
		} catch (Exception e) {
			Log.e("test", e.getMessage().toString());
		}
		return bean;
	}
	
	/**
	 * True only when room and mo_chuang_link are both present and non-empty; otherwise the caller
	 * uses link.
	 */
	private static boolean hasRoomAndMoChuangLink(JSONObject jb) throws JSONException{
		boolean hasRoom = false;
		boolean hasMoChuangLink = false;
		
		if (jb.has("room")&&!"".equals(jb.getString("room"))&&jb.getString("room")!=null) {
			hasRoom = true;
		}
		if (jb.has("mo_chuang_link")&&!"".equals(jb.getString("mo_chuang_link"))&&jb.getString("mo_chuang_link")!=null) {
			hasMoChuangLink = true;
		}
		
		return hasRoom&&hasMoChuangLink;
	}
}
