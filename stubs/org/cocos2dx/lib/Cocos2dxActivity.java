// Stand-in for the Cocos2d-x engine's game activity (the engine is not served here). It is a plain
// Activity; with no GL thread here, runOnGLThread runs the task at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
