package com.welnozo.framework;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.amazon.device.gamecontroller.GameController;
import com.welnozo.configuration.AppConfig;

/**
 * Hands input to Amazon's game controller API on Amazon builds; each method returns whether the
 * event was consumed. Off Amazon nothing is consumed.
 */
public class AmazonGameController {
	
	public static boolean onKeyDown(int keyCode, KeyEvent event) {
		return AppConfig.isAmazon && GameController.onKeyDown(keyCode, event);
	}
	
	public static boolean onKeyUp(int keyCode, KeyEvent event) {
		return AppConfig.isAmazon && GameController.onKeyUp(keyCode, event);
	}
	
	public static boolean onGenericMotionEvent(MotionEvent event) {
		return AppConfig.isAmazon && GameController.onGenericMotionEvent(event);
	}
}
