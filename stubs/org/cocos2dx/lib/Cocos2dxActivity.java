package org.cocos2dx.lib;

import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Stand-in for the cocos2d-x engine's activity: keeps the package name that the game gives it and
 * marks its own exit. The engine itself is native code that is not part of this project.
 */
public abstract class Cocos2dxActivity extends BaseGameActivity {

    /** Set once an instance of this class has been destroyed. */
    public static boolean exitingActivity = false;

    /** The package name given by setPackageName. */
    public static String packageName;

    protected void setPackageName(String packageName) {
        Cocos2dxActivity.packageName = packageName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitingActivity = true;
    }
}
