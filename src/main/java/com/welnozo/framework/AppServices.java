package com.welnozo.framework;

import android.app.Activity;
import android.content.Intent;

import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Static hub through which App reaches the game's services. The one service held here is Heyzap,
 * switched by AppConfig.ads_Enabled; hooks that no service needs stay empty.
 */
public class AppServices {
	
	private static Activity mActivity;
	private static Cocos2dxGLSurfaceView mGLView;
	
	public static void init(Activity activity, Cocos2dxGLSurfaceView glView) {
		mActivity = activity;
		mGLView = glView;
		if( AppConfig.ads_Enabled )
			Heyzap.init(mActivity, mGLView);
	}
	
	public static void onCreate() {
		if( AppConfig.ads_Enabled )
			Heyzap.heyzapInitialize();
	}
	
	public static void onStart() {
	}
	
	public static void onStop() {
	}
	
	public static void onPause() {
		if( AppConfig.ads_Enabled )
			Heyzap.onPause();
	}
	
	public static void onResume() {
		if( AppConfig.ads_Enabled )
			Heyzap.onResume();
	}
	
	public static void onDestroy() {
	}
	
	/**
	 * Returns whether a service handled the back press.
	 */
	public static boolean onBackPressed() {
		return AppConfig.ads_Enabled && Heyzap.onBackPressed();
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
