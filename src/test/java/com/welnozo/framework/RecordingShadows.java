/*
 * Robolectric shadows that replace App's two native methods, four AppServices hooks and five
 * Heyzap methods with recorders appending to one shared list. Tests reset the static state before
 * each run and act on App. They then read CALLS directly, or poll it with await for calls that
 * land on the render thread.
 */
package com.welnozo.framework;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test shadows that record the calls App makes into its native code, AppServices and Heyzap. */
public class RecordingShadows {

    /** Calls seen, in order; a native call names the thread it ran on. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();
    /**
     * The context and GL view passed to Heyzap.init, kept so a test can check which objects App
     * handed over.
     */
    public static Context heyzapContext;
    public static Cocos2dxGLSurfaceView heyzapView;
    /**
     * What the Heyzap back-press shadow returns; true makes Heyzap claim the press.
     */
    public static boolean heyzapHandlesBack;

    public static void reset() {
        CALLS.clear();
        heyzapContext = null;
        heyzapView = null;
        heyzapHandlesBack = false;
    }

    /** Waits for a call that runs on another thread. */
    public static boolean await(String call) throws InterruptedException {
        // Polls every 10 ms up to 500 times, about five seconds, then reports whether the call
        // arrived; false means it timed out.
        for (int i = 0; i < 500 && !CALLS.contains(call); i++) {
            Thread.sleep(10);
        }
        return CALLS.contains(call);
    }

    @Implements(App.class)
    public static class ShadowApp extends ShadowActivity {
        @Implementation
        public static void nativeResumeAudio() {
            // The thread name tells the UI thread apart from the GL view's render thread, which is
            // named GLThread.
            CALLS.add("nativeResumeAudio@" + Thread.currentThread().getName());
        }

        @Implementation
        public static void nativeOnBackKey() {
            CALLS.add("nativeOnBackKey@" + Thread.currentThread().getName());
        }
    }

    /** Only the hooks for which AppServices holds no service. */
    @Implements(AppServices.class)
    public static class ShadowAppServices {
        @Implementation
        public static void onStart() {
            CALLS.add("AppServices.onStart");
        }

        @Implementation
        public static void onStop() {
            CALLS.add("AppServices.onStop");
        }

        @Implementation
        public static void onDestroy() {
            CALLS.add("AppServices.onDestroy");
        }

        @Implementation
        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            CALLS.add("AppServices.onActivityResult " + requestCode + " " + resultCode);
        }
    }

    @Implements(Heyzap.class)
    public static class ShadowHeyzap {
        @Implementation
        public static void init(Context context, Cocos2dxGLSurfaceView glView) {
            // Replaces the real init entirely, so nothing beyond this recording runs for it.
            heyzapContext = context;
            heyzapView = glView;
            CALLS.add("Heyzap.init");
        }

        @Implementation
        public static void heyzapInitialize() {
            CALLS.add("Heyzap.heyzapInitialize");
        }

        @Implementation
        public static void onResume() {
            CALLS.add("Heyzap.onResume");
        }

        @Implementation
        public static void onPause() {
            CALLS.add("Heyzap.onPause");
        }

        @Implementation
        public static boolean onBackPressed() {
            CALLS.add("Heyzap.onBackPressed");
            return heyzapHandlesBack;
        }
    }
}
