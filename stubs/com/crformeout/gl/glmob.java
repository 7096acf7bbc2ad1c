package com.crformeout.gl;

import android.app.Activity;
import android.util.Log;

import com.pro.keycode.allcode;

/**
 * Stand-in for the ad library's floating view: it reads its unit id from allcode.getcp2(), logs
 * each call, and shows no ad.
 */
public class glmob {

    public static void setFloatView(Activity activity) {
        Log.i("glmob", "setFloatView " + allcode.getcp2() + " due=" + myAd.adsDue());
    }

    public static void interfaceGlMob(Activity activity) {
        Log.i("glmob", "interfaceGlMob " + allcode.getcp2() + " due=" + myAd.adsDue());
    }
}
