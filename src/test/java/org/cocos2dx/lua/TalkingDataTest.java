/*
 * Checks that analytics calls log the expected account fields and events. Login is called first so
 * every later event can carry its openid as uid, and GameEnd both reports a result and raises the
 * account level by one.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataTest {
	/**
	 * The login JSON has no unionid, and its sex of 1 is logged as MALE.
	 */
	private static final String USER = "{\"openid\":\"OID\",\"nickname\":\"nick\",\"headimgurl\":\"http://img\","
			+ "\"sex\":1,\"city\":\"Shenzhen\",\"country\":\"CN\"}";

	@Test
	public void eventsCarryTheLoggedInAccount() {
		TalkingData.UserLogin(USER);
		TalkingData.GameStart(8001, 2);
		TalkingData.GameBtnEvent("分享");
		// Login sets the account fields in this order: id, server "ems", name, type and gender.
		assertEquals(List.of("account OID", "gameServer ems", "accountName nick", "accountType REGISTERED",
				"gender MALE"), logs(TDGAAccount.TAG));
		// The game-start event carries the uid, the round number as "第2局" and the room number. A
		// button event carries only the uid.
		assertEquals(List.of("游戏开始 {uid=OID, 局数=第2局, 房间号=8001}", "分享 {uid=OID}"),
				logs(TalkingDataGA.TAG));
	}

	@Test
	public void gameEndReportsTheResultAndRaisesTheLevel() {
		// Changing sex to 2 makes login log FEMALE.
		TalkingData.UserLogin(USER.replace("\"sex\":1", "\"sex\":2"));
		TalkingData.GameEnd("ZIMO");
		TalkingData.GameEnd("JIEPAO");
		TalkingData.GameEnd("FANGPAO");
		TalkingData.GameEnd("NOTHING");
		TalkingData.GameEnd("LIUJU");
		// Each result code maps to its own label: ZIMO to 自摸, JIEPAO to 接炮, FANGPAO to 放炮, NOTHING
		// to 没做事 and LIUJU to 流局.
		assertEquals(List.of("游戏结束 {uid=OID, 结果=自摸}", "游戏结束 {uid=OID, 结果=接炮}",
				"游戏结束 {uid=OID, 结果=放炮}", "游戏结束 {uid=OID, 结果=没做事}", "游戏结束 {uid=OID, 结果=流局}"),
				logs(TalkingDataGA.TAG));
		// subList(4, 10) skips the four account lines logged before gender. Five GameEnd calls
		// then raise the level from 1 to 5, one step per call.
		assertEquals(List.of("gender FEMALE", "level 1", "level 2", "level 3", "level 4", "level 5"),
				logs(TDGAAccount.TAG).subList(4, 10));
	}

	/**
	 * Collects the message text of each entry under the tag, in logged order.
	 */
	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}
}
