package com.pro.keycode;

/**
 * Every getter returns a fixed string literal, so results never change between calls.
 */
public class allcode {


    public static String getcp() {
        String g_cp_banner = "YOUR_BANNER_AD_UNIT_ID";
        return g_cp_banner;
    }

    /**
     * Returns exactly the same text as getcp.
     */
    public static String getcp2() {
        String g_cp_banner = "YOUR_BANNER_AD_UNIT_ID";
        return g_cp_banner;
    }

    public static String getbr() {
        String g_cp_reader_ads = "YOUR_READER_AD_UNIT_ID";
        return g_cp_reader_ads;
    }

    public static String getLb() {
        String g_lboard = "YOUR_LEADERBOARD_KEY";
        return g_lboard;
    }

}
