package com.crformeout.gl;

import android.app.Activity;
import android.util.Log;

import com.lorrarel.settime;
import com.pro.keycode.allcode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the ad library's banner side: it reads the banner unit id and the time from which
 * ads run, logs each call, and shows no ad.
 */
public class myAd {

    public static void InitCount(Activity activity) {
        Log.i("myAd", "InitCount " + allcode.getcp() + " due=" + adsDue());
    }

    public static void InitAd(Activity activity) {
        Log.i("myAd", "InitAd " + allcode.getcp() + " due=" + adsDue());
    }

    /** Whether the clock is past the time from which ads run. */
    static boolean adsDue() {
        LocalDateTime from = LocalDateTime.parse(new settime().getsettime(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return LocalDateTime.now().isAfter(from);
    }
}
