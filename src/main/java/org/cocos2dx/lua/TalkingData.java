/*
 * Reports login, lobby button, game start and game end events to TalkingData analytics. UserLogin
 * parses the user JSON and stores the account in a static field, and every other method reads its
 * uid from that field. UserLogin must therefore be called first.
 */
package org.cocos2dx.lua;

import com.renvazo.sdk.bean.WXUser;
import com.renvazo.sdk.util.L;
import com.mirito.sdh.ParseJson;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class TalkingData {
	// 设置账号
	private static TDGAAccount mAccount = null;

	// 用户登录
	public static void UserLogin(String userinfo) {
		L.i("收到json" + userinfo);
		WXUser wxuserinfo = ParseJson.getWXUserINfo(userinfo);
		// getWXUserINfo returns null when a field is missing, and the result is used without a
		// check, so the JSON must be complete.
		mAccount = TDGAAccount.setAccount(wxuserinfo.getOpenid());
		mAccount.setGameServer("ems");
		mAccount.setAccountName(wxuserinfo.getNickname());
		mAccount.setAccountType(TDGAAccount.AccountType.REGISTERED);

		// Only sex 2 maps to female; every other value, including 0, maps to male.
		if (wxuserinfo.getSex() == 2) {
			mAccount.setGender(TDGAAccount.Gender.FEMALE);
		} else {
			mAccount.setGender(TDGAAccount.Gender.MALE);
		}

	}

	// 大厅点击按钮
	public static void GameBtnEvent(String eventType) {
		L.i(eventType);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("uid", mAccount.getAccountId());
		TalkingDataGA.onEvent(eventType, map);
	}

	// 游戏开始
	public static void GameStart(int roomCode, int num) {
		L.i("房间号" + roomCode + "第" + num + "局");
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("房间号", roomCode + "");
		// For example, num 3 gives "第3局".
		map.put("局数", "第" + num + "局");
		map.put("uid", mAccount.getAccountId());
		TalkingDataGA.onEvent("游戏开始", map);
	}
	// 游戏结束
	public static void GameEnd(String result) {
		L.i(result);
		Map<String, Object> map = new TreeMap<String, Object>();
		if (result.equals("ZIMO")) {
			map.put("结果", "自摸");
		} else if (result.equals("JIEPAO")) {
			map.put("结果", "接炮");
		} else if (result.equals("FANGPAO")) {
			map.put("结果", "放炮");
		} else if (result.equals("NOTHING")) {
			map.put("结果", "没做事");
		} else if (result.equals("LIUJU")) {
			map.put("结果", "流局");
		}
		// An unrecognised result adds no 结果 entry, but the event is still sent with the uid.
		map.put("uid", mAccount.getAccountId());
		TalkingDataGA.onEvent("游戏结束", map);
		
		// Each game end raises the account level by one, so the level counts reported games.
		mAccount.setLevel(mAccount.getLevel() + 1);
	}
}
