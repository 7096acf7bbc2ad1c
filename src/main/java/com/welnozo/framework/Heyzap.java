/*
 * Holds a context and GL view set by init, which also sets enabled. The private initialized flag
 * is only ever assigned its initial false value in this class, so showVideo, fetchInterstitial,
 * fetchVideo and showInterstitial never post their runnables. heyzapInitialize posts an empty
 * runnable unconditionally. The availability queries return false and onBackPressed returns false.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Heyzap
{
	
	private static boolean enabled = false;
	private static boolean initialized = false;
	
	private static Context mContext  ;
	private static Cocos2dxGLSurfaceView mGLView;
	
	private static boolean enableMediationTest = false;
	
	/**
	 * Must run before heyzapInitialize, which casts mContext to Activity.
	 */
	public static void init(Context context, Cocos2dxGLSurfaceView glView) {

		mContext = context;
		mGLView = glView;
		enabled = true;
	}
	
// ****************************
// Native Method
// ****************************
	public native static void vungleNativeWatchCompleted();
	public native static void heyzapNativeWatchCompleted();
	
// ****************************
// Activity Override Methods
// ****************************
	
	public static void onResume() {
	}
	
	public static void onPause() {
	}
		
	/**
	 * Returning false means this class never consumes a back press.
	 */
	public static boolean onBackPressed(){
		return false;
	}
	
	public static void fetch()
	{
	}
	
	public static void showVideo() 
	{
		if(initialized)
			((Activity)mContext).runOnUiThread(new Runnable()
			{
			  public void run()
			  {
			  }
			});
	}
	//----------------------------------------------------------------------------------
	// HEYZAP
	//---------------------------------------------------------------------------------

	
	public static boolean isInterstitialAvailable(int type, int mode) {
		return false;
	}
	public static boolean isVideoAvailable() {
		return false;
	}
	/**
	 * Posts an empty runnable without checking initialized; it needs init to have run with an
	 * Activity as the context.
	 */
	public static void heyzapInitialize() {
		((Activity)mContext).runOnUiThread(new Runnable()
		{         		
		  public void run()
		  {	
		  }
		});
	}
	
	public static void initialize() 
	{
		 
	}
	public static void fetchInterstitial() {
		 if(initialized)
			((Activity)mContext).runOnUiThread(new Runnable()
			{         		
			  public void run()
			  {
			  }
			});
	}
	
	
	/**
	 * Since initialized is false here, this delegates to fetchInterstitial, which checks the same
	 * flag.
	 */
	public static void fetchVideo() {
		if(initialized)
			fetchInterstitial();		 
	}
	
	public static void showInterstitial (int type, final int mode) {
		if(initialized)
		((Activity)mContext).runOnUiThread(new Runnable()
		{         		
		  public void run()
		  {
		  }
		});
	}
}
