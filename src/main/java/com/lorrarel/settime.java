package com.lorrarel;

public class settime {
    /**
     * Always returns the same fixed timestamp text, formatted year-month-day hour:minute:second,
     * without reading any clock.
     */
    public String getsettime(){
        String _time;
        //=== set fix timee =====//
            _time = "2018-06-18 17:00:00";
        //=== set fix timee =====//
        return _time;
    }
}
