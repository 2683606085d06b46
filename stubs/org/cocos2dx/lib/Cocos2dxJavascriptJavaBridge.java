// Stand-in for the Cocos2d-x engine's JavaScript bridge. There is no script engine here: evalString
// logs the script it is given, which is what the game's script would be told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
