/*
 * Reads the active connection type, the Wi-Fi signal and the registered cell's signal from Android
 * system services, each through its own static method that takes a Context. No state is kept
 * between calls, so every call queries the services again. When a reading is unavailable, the
 * methods return fixed fallbacks rather than throwing: -1, an empty map, or 0.
 */
package com.games.battery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the network type and signal strengths from the system services for BatterySignalListener.
 */
public class NetWorkStrength {

    // 网络类型(ConnectivityManager.TYPE_*)，没有连接网络时为-1
    public static int GetNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, so the null check must come
        // first. A network that exists but is not connected also maps to -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    // wifi信号强度：rssi(dBm)和level(0-4)，wifi关闭时为空
    public static Map<String, Object> getWifiStrength(Context context) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The Wi-Fi service is taken from the application context, while the other two services
        // use the given context directly.
        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi disabled, the map stays empty. Callers then see no "rssi" or "level" keys at
        // all, rather than zero values.
        if (wm.isWifiEnabled()) {
            int rssi = wm.getConnectionInfo().getRssi();
            map.put("rssi", rssi);
            // Five levels means the result ranges from 0 to 4. For example, -55 dBm is placed in
            // one of those buckets by the platform formula.
            map.put("level", WifiManager.calculateSignalLevel(rssi, 5));
        }
        return map;
    }

    // 已注册小区的移动网络信号强度(dBm)，没有时为0
    public static int getMobileDbm(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        List<CellInfo> cellInfos = tm.getAllCellInfo();
        if (cellInfos != null) {
            for (CellInfo cellInfo : cellInfos) {
                // Only the first registered cell counts; unregistered neighbour cells are skipped.
                // For example, for cells [-80 unregistered, -110 registered], the result is -110.
                if (cellInfo.isRegistered()) {
                    return cellInfo.getCellSignalStrength().getDbm();
                }
            }
        }
        // The method reaches 0 both when the cell list is null and when no cell in it is
        // registered.
        return 0;
    }
}
