/*
 * Static getters return fixed placeholder strings, with no shared state between them.
 */
package com.pro.keycode;

public class allcode {


    public static String getcp() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    /**
     * Returns the same text as getcp, so callers can't tell the two apart by value.
     */
    public static String getcp2() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    public static String getbr() {
        return "YOUR_READER_AD_UNIT_ID";
    }

    public static String getLb() {
        return "YOUR_LEADERBOARD_KEY";
    }

}
