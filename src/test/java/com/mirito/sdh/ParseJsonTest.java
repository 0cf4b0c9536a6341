/*
 * Tests for the WeChat JSON parsers. A token needs all five keys, a user needs a numeric sex, and
 * the fields a share gets follow its type. Each share is flattened by the share helper into a
 * pipe-joined string, so one assertion checks every field in order.
 */
package com.mirito.sdh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvazo.sdk.bean.WXAccessToken;
import com.renvazo.sdk.bean.WXUser;
import com.renvazo.sdk.share.WXShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseJsonTest {

	@Test
	public void accessTokenNeedsAllFiveKeys() {
		WXAccessToken token = ParseJson.getAccessToken("{\"access_token\":\"AT\",\"expires_in\":7200,"
				+ "\"refresh_token\":\"RT\",\"openid\":\"OID\",\"scope\":\"snsapi_userinfo\"}");
		assertEquals("AT", token.getAccess_token());
		// The numeric expires_in of 7200 is kept as the string "7200".
		assertEquals("7200", token.getExpires_in());
		assertEquals("RT", token.getRefresh_token());
		assertEquals("OID", token.getOpenid());
		assertEquals("snsapi_userinfo", token.getScope());
		// Dropping scope alone makes the whole token null.
		assertNull(ParseJson.getAccessToken("{\"access_token\":\"AT\",\"expires_in\":7200,"
				+ "\"refresh_token\":\"RT\",\"openid\":\"OID\"}"));
	}

	@Test
	public void userTakesANumericSexOnly() {
		WXUser user = ParseJson.getWXUserINfo(user("\"1\""));
		assertEquals("OID", user.getOpenid());
		assertEquals("nick", user.getNickname());
		assertEquals("http://img", user.getHeadimgurl());
		assertEquals(1, user.getSex());
		assertEquals("Shenzhen", user.getCity());
		assertEquals("CN", user.getCountry());
		assertEquals("UID", user.getUnionid());
		// A non-numeric sex makes the parser return null rather than a user with a default sex.
		assertNull(ParseJson.getWXUserINfo(user("\"male\"")));
	}

	@Test
	public void shareLayoutFollowsType() {
		assertEquals("1|c||t|http://mc/42", share("\"type\":1,\"room\":\"42\",\"mo_chuang_link\":\"http://mc/\""));
		// An empty room falls back to the plain link.
		assertEquals("1|c||t|http://l", share("\"type\":1,\"room\":\"\",\"mo_chuang_link\":\"http://mc/\""));
		assertEquals("1|c||t|http://l", share("\"type\":1"));
		// Type 3 keeps content and link but drops title and img.
		assertEquals("3|c|||http://l", share("\"type\":3"));
		// Type 2 keeps only img.
		assertEquals("2||http://i||", share("\"type\":2"));
	}

	private static String user(String sex) {
		return "{\"openid\":\"OID\",\"nickname\":\"nick\",\"headimgurl\":\"http://img\",\"sex\":" + sex
				+ ",\"city\":\"Shenzhen\",\"country\":\"CN\",\"unionid\":\"UID\"}";
	}

	private static String share(String type) {
		WXShare share = ParseJson.getShareINfo("{" + type
				+ ",\"content\":\"c\",\"title\":\"t\",\"img\":\"http://i\",\"link\":\"http://l\"}");
		// Concatenating a null field would print "null", so the empty slots in the expected
		// strings mean those fields hold empty strings.
		return share.getType() + "|" + share.getContent() + "|" + share.getImg() + "|" + share.getTitle() + "|"
				+ share.getLink();
	}
}
