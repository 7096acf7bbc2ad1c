package com.welnozo.framework;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: surefire's default includes leave it out and the README runs it by name.
 * It starts App in Robolectric from the launcher intent of the app's package and prints what App
 * shows, with the log of the start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The launcher intent that the package manager gives for the app's package. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Intent intent = launcherIntent();
        System.out.println("Launcher intent: " + intent);
        App app = Robolectric.buildActivity(App.class, intent).setup().get();
        System.out.println("Engine package name: " + Cocos2dxActivity.packageName);
        System.out.println("App shows (first drawn first):");
        print(app.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
