/*
 * Static settings shared by the app, most of them public and non-final so they can be reassigned
 * at runtime; App's static initializer reads cocos2dVersion to choose which cocos2d native library
 * to load.
 */
package com.welnozo.configuration;

public class AppConfig {
	
	/**
	 * The only constant here; every other field below can be changed.
	 */
	public static final String googlePlayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	
	//Ads
	public static boolean ads_Enabled = true; 
	
	public static String facebookAppID = "";
	
	public static boolean isAmazon = false;
	public static boolean isSamsung = false;
	
	//Vungle
	public static String vungleAppID = "YOUR_VUNGLE_APP_ID";
	
	//AdColony
	public static String adColonyAppID = "YOUR_ADCOLONY_APP_ID";
	public static String adColonyZoneID = "YOUR_ADCOLONY_ZONE_ID";
	
	//EveryPlay
	public static String everyplayAppID = "YOUR_EVERYPLAY_APP_ID";
	
	//Flurry
	public static String flurryKey = "0";
	public static String flurryLocation = "";
	
	//Cocos2d-x
	public static int cocos2dVersion = 2;
	
}
