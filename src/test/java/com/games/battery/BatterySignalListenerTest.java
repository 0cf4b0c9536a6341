/*
 * Robolectric tests that feed a battery broadcast and shadowed connectivity, Wi-Fi and telephony
 * readings into the listener activity. They then parse the string the listener hands to the Lua
 * bridge, which that bridge logs under its tag as "<function id> <json>". Other tests call
 * NetWorkStrength directly to check its fallback values. Each helper rewrites a shadow service, so
 * it must run before the reading it affects.
 */
package com.games.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class BatterySignalListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void luaGetsBatteryAndNetworkReadings() throws Exception {
        // The shadowed services are prepared before the activity is built, so any reading it takes
        // at startup already sees them.
        setActiveNetwork(NetworkInfo.State.CONNECTED);
        setWifi(true, -55);
        setCells(cell(true, -100));
        BatterySignalListener activity = Robolectric.buildActivity(BatterySignalListener.class)
                .setup().get();

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra("level", 42);
        battery.putExtra("scale", 100);
        battery.putExtra("status", 3);
        activity.sendBroadcast(battery);
        // Idling the main looper delivers the broadcast to registered receivers before the Lua
        // call is made.
        shadowOf(Looper.getMainLooper()).idle();
        // The number 7 acts as the Lua function id. It comes back as the prefix of the logged
        // message.
        BatterySignalListener.battery_Cocos(7);
        // Idling again runs anything the call posted to the main looper, so the bridge log exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG);
        // The last entry under the bridge tag is taken, since earlier entries may come from
        // startup.
        String sent = logs.get(logs.size() - 1).msg;
        // The message is split at its first space: the id comes before it, and the JSON after.
        assertEquals("7", sent.substring(0, sent.indexOf(' ')));
        JSONObject json = new JSONObject(sent.substring(sent.indexOf(' ') + 1));
        assertEquals(42, json.getInt("level"));
        assertEquals(100, json.getInt("scale"));
        assertEquals(3, json.getInt("status"));
        // TYPE_WIFI comes from setActiveNetwork, which always builds a Wi-Fi-typed network.
        assertEquals(ConnectivityManager.TYPE_WIFI, json.getInt("netWorkType"));
        // The registered LTE cell's RSRP of -100 is reported as its dBm.
        assertEquals(-100, json.getInt("netWorkMobileStrength"));
        // The Wi-Fi map arrives as its toString text, not as a nested JSON object. This assertion
        // also fixes the key order as rssi first, then level.
        assertEquals("{rssi=-55, level=" + WifiManager.calculateSignalLevel(-55, 5) + "}",
                json.getString("netWorkWifiStrength"));
    }

    @Test
    public void noConnectedNetworkOrWifiGivesDefaults() {
        setActiveNetwork(NetworkInfo.State.DISCONNECTED);
        // A network that is present but disconnected still gives -1.
        assertEquals(-1, NetWorkStrength.GetNetworkType(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network at all, the result is also -1.
        assertEquals(-1, NetWorkStrength.GetNetworkType(context));
        setWifi(false, -55);
        // With Wi-Fi disabled, the map is empty even though an RSSI of -55 is set on the
        // connection info.
        assertEquals(0, NetWorkStrength.getWifiStrength(context).size());
    }

    @Test
    public void mobileDbmIsTheRegisteredCellsOrZero() {
        setCells(cell(false, -80), cell(true, -110));
        // The unregistered -80 cell comes first in the list and is skipped.
        assertEquals(-110, NetWorkStrength.getMobileDbm(context));
        setCells(cell(false, -80));
        // With no registered cell, the fallback is 0.
        assertEquals(0, NetWorkStrength.getMobileDbm(context));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setAllCellInfo(null);
        // A null cell list also gives 0 instead of throwing.
        assertEquals(0, NetWorkStrength.getMobileDbm(context));
    }

    private void setActiveNetwork(NetworkInfo.State state) {
        // Builds a Wi-Fi-typed network with subtype 0, marked available, in the given state.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null,
                        ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    private void setWifi(boolean enabled, int rssi) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The enabled flag and the RSSI are set separately. This lets a test disable Wi-Fi while
        // an RSSI is still present.
        wifi.setWifiEnabled(enabled);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static CellInfo cell(boolean registered, int rsrp) {
        // Only the RSRP is set on the signal strength, and that value is what getDbm reports for
        // an LTE cell.
        return CellInfoLteBuilder.newBuilder().setRegistered(registered).setCellSignalStrength(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build()).build();
    }

    private void setCells(CellInfo... cells) {
        // Replaces the whole cell list on each call, so earlier cells do not carry over.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setAllCellInfo(Arrays.asList(cells));
    }
}
