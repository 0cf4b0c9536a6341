/*
 * Stand-in for the Cocos2d-x engine's Lua bridge (org.cocos2dx.lib), which no registry serves. There
 * is no Lua state here: the call logs the function id and the string that Lua would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, luaFunctionId + " " + value);
        return 0;
    }
}
