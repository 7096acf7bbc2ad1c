package com.amazon.device.gamecontroller;

import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for Amazon's game controller API, a device library: it consumes the events that come
 * from a game controller (a gamepad or a joystick) and leaves the rest.
 */
public class GameController {

    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        return fromController(event);
    }

    public static boolean onKeyUp(int keyCode, KeyEvent event) {
        return fromController(event);
    }

    public static boolean onGenericMotionEvent(MotionEvent event) {
        return fromController(event);
    }

    private static boolean fromController(InputEvent event) {
        return event.isFromSource(InputDevice.SOURCE_GAMEPAD)
                || event.isFromSource(InputDevice.SOURCE_JOYSTICK);
    }
}
