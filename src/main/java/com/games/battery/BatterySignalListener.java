/*
 * Keeps the latest battery and network readings in static fields and hands them to Lua as one JSON
 * string. onCreate stores the activity and registers batteryReceiver, and each battery broadcast
 * overwrites the level, scale, status and network fields. battery_Cocos later reads those fields,
 * serialises them and posts the Lua callback to the GL thread through the activity saved by
 * onCreate. battery_Cocos can therefore only be called after onCreate has run.
 */
package com.games.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class BatterySignalListener extends Cocos2dxActivity {
    static int level; //当前电量
    static int scale;// 总电量
    /**
     * Starts at 0, which differs from BatteryManager.BATTERY_STATUS_CHARGING, so the first
     * broadcast always takes the non-charging branch of the receiver.
     */
    static int status;// 电池状态
    static int netWorkType;// 网络类型
    static int netWorkMobileStrength;// 移动网络信号强度
    static Map<String, Object> netWorkWifiStrength = new HashMap<String, Object>();// wifi网络信号强度
    /**
     * Set in onCreate and used by battery_Cocos to reach the GL thread; it is null until onCreate
     * runs.
     */
    private static BatterySignalListener instance;

    /**
     * Static, so every reader of the class fields sees what it writes; its two branches differ
     * only in the default used for a missing status extra.
     */
    public static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断它是否是为电量变化的Broadcast Action
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

                // Read only for logging; the stored status is read again below with a
                // branch-specific default.
                int statusInt = intent.getIntExtra("status",
                        BatteryManager.BATTERY_STATUS_UNKNOWN);
                String statusString = String.valueOf(statusInt);
                // 按上次记录的电池状态分支
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    Log.i("手机是否在充电：", statusString);
                    // 获取当前电量
                    level = intent.getIntExtra("level", 0);
                    // 获取总电量
                    scale = intent.getIntExtra("scale", 100);
                    // 获取手机是否在充电状态
                    status = intent.getIntExtra("status",
                            BatteryManager.BATTERY_STATUS_CHARGING);
                    // A missing status extra defaults to charging here but to not charging in the
                    // other branch, so the stored value depends on the previous reading.
                    Log.i("手机电池信息", "当前电量:" + level + "-总电量:" + scale
                            + "-手机是否在充电:" + status);
                    // 获取网络类型
                    netWorkType = NetWorkStrength.GetNetworkType(context);
                    Log.i("网络类型:", String.valueOf(netWorkType));
                    netWorkWifiStrength = NetWorkStrength
                            .getWifiStrength(context);
                    netWorkMobileStrength = NetWorkStrength
                            .getMobileDbm(context);
                } else {
                    Log.i("手机是否在充电：", statusString);
                    // 获取当前电量
                    level = intent.getIntExtra("level", 0);
                    // 获取总电量
                    scale = intent.getIntExtra("scale", 100);
                    // 获取手机是否在充电状态
                    status = intent.getIntExtra("status",
                            BatteryManager.BATTERY_STATUS_NOT_CHARGING);
                    // 获取网络类型
                    netWorkType = NetWorkStrength.GetNetworkType(context);
                    Log.i("网络类型:", String.valueOf(netWorkType));
                    netWorkWifiStrength = NetWorkStrength
                            .getWifiStrength(context);
                    netWorkMobileStrength = NetWorkStrength
                            .getMobileDbm(context);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any battery_Cocos call, which dereferences this reference without a
        // check.
        instance = this;
        // 电量变化是粘性广播，注册后立即收到当前电量
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // 电池信息LUA回调
    public static void battery_Cocos(final int classId) throws JSONException {
        // Snapshots the static fields on the calling thread; for example, level 45 and scale 100
        // become "level":45 and "scale":100 in the string passed to Lua.
        Log.d("lua调用获取手机电量:", "lua调用了");
        // 戴入报文内容
        JSONObject jsonobj = new JSONObject();

        jsonobj.put("level", level);
        jsonobj.put("scale", scale);
        jsonobj.put("status", status);
        jsonobj.put("netWorkType", netWorkType);
        jsonobj.put("netWorkMobileStrength", netWorkMobileStrength);
        jsonobj.put("netWorkWifiStrength", netWorkWifiStrength);

        // Serialised here so the runnable carries a fixed string rather than the live fields,
        // which later broadcasts may change.
        final String jsonStr = jsonobj.toString();

        // The Lua bridge is called on the GL thread, where classId is the Lua function handle that
        // receives jsonStr.
        getInstance().runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Log.d("lua回调:", jsonStr);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(classId, jsonStr);
            }
        });
    }

    private static Cocos2dxActivity getInstance() {
        return instance;
    }

}
