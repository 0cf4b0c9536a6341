/*
 * Smoke run with no assertions: it builds the listener activity, sends a battery broadcast, and
 * makes the Lua bridge, analytics and WeChat parsing calls in sequence. It routes every log line
 * to stdout so the results can be read by eye.
 */
package com.mirito.sdh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.games.battery.BatterySignalListener;

import org.cocos2dx.lua.TalkingData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's activity under Robolectric and makes the calls that the Lua scripts and the
 * WeChat callbacks make, printing every log line: run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Routing ShadowLog to stdout prints all log lines, across all tags, as they are written.
		ShadowLog.stream = System.out;
		BatterySignalListener activity = Robolectric.buildActivity(BatterySignalListener.class).setup().get();
		// 系统发出的电量广播
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra("level", 80);
		battery.putExtra("scale", 100);
		battery.putExtra("status", 2);
		activity.sendBroadcast(battery);
		// The broadcast reaches its receivers only after the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();

		// Lua通过桥调用
		BatterySignalListener.battery_Cocos(1);
		shadowOf(Looper.getMainLooper()).idle();
		// Login comes before the other analytics calls, because the events carry the uid that
		// login stores.
		TalkingData.UserLogin("{\"openid\":\"oOPENID\",\"nickname\":\"玩家\",\"headimgurl\":\"http://img\","
				+ "\"sex\":1,\"city\":\"Shenzhen\",\"country\":\"CN\"}");
		TalkingData.GameBtnEvent("创建房间");
		// The arguments are room 123456 and round 1. TalkingDataTest shows these becoming "房间号"
		// and "第1局".
		TalkingData.GameStart(123456, 1);
		TalkingData.GameEnd("ZIMO");

		// 微信回调
		System.out.println("access_token: " + ParseJson.getAccessToken("{\"access_token\":\"ACCESS\",\"expires_in\":7200,"
				+ "\"refresh_token\":\"REFRESH\",\"openid\":\"oOPENID\",\"scope\":\"snsapi_userinfo\"}").getAccess_token());
		// With room set, the printed link is mo_chuang_link plus the room number.
		System.out.println("share link: " + ParseJson.getShareINfo("{\"type\":1,\"content\":\"来打麻将\",\"title\":\"邀请\","
				+ "\"room\":\"123456\",\"mo_chuang_link\":\"http://example.com/room/\"}").getLink());
	}
}
