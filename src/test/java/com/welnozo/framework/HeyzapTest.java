/*
 * Launches App, then makes Heyzap's static calls from a separate thread, as the native game does.
 * Through the main looper it checks whether those calls post work to the UI thread.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeyzapTest {

    /** Runs a call as the native game makes it, off the UI thread. */
    private static void fromGame(Runnable call) throws InterruptedException {
        Thread game = new Thread(call);
        game.start();
        // Joining ensures the calls have finished before the looper is inspected.
        game.join();
    }

    @Test
    public void nativeGameCallsBehaveAsHeyzapSays() throws InterruptedException {
        Robolectric.buildActivity(App.class, AppStart.launcherIntent()).setup();
        ShadowLooper uiLooper = shadowOf(Looper.getMainLooper());
        // Drains what the launch posted, so the later isIdle checks see only work posted by the
        // game calls.
        uiLooper.idle();

        fromGame(Heyzap::heyzapInitialize);
        // heyzapInitialize posts its work to the UI looper rather than running it on the calling
        // thread.
        assertFalse(uiLooper.isIdle());
        uiLooper.idle();

        // Heyzap is never marked initialized, so fetching and showing post nothing.
        fromGame(() -> {
            Heyzap.initialize();
            Heyzap.fetch();
            Heyzap.fetchVideo();
            Heyzap.fetchInterstitial();
            Heyzap.showVideo();
            Heyzap.showInterstitial(0, 0);
        });
        assertTrue(uiLooper.isIdle());
        assertFalse(Heyzap.isVideoAvailable());
        assertFalse(Heyzap.isInterstitialAvailable(0, 0));
        assertFalse(Heyzap.onBackPressed());
    }
}
