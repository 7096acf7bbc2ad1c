package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Stand-in for the sign-in base activity under the engine's activity. There is no sign-in service
 * here, so it never signs in: every start reports onSignInFailed.
 */
public abstract class BaseGameActivity extends Activity {

    /** Set once an instance of this class has been destroyed. */
    public static boolean exitingBaseGameActivity = false;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    @Override
    protected void onStart() {
        super.onStart();
        onSignInFailed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitingBaseGameActivity = true;
    }
}
