/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata), which no registry serves.
 * onEvent logs the event id with its map, in place of sending it to the analytics server.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    public static final String TAG = "TalkingDataGA";

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TAG, eventId + " " + eventData);
    }
}
