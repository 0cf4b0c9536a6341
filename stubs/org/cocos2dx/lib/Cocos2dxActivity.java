/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which no registry serves. It holds
 * only what this project calls: runOnGLThread runs the task on the app's main thread, as there is
 * no GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(final Runnable pRunnable) {
        runOnUiThread(pRunnable);
    }
}
