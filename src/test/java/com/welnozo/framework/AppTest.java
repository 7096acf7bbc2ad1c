/*
 * Drives App through Robolectric with the recording shadows in place and checks what reaches
 * native code, AppServices and Heyzap. Each test launches App from the launcher intent and acts on
 * it through its lifecycle, keys, focus or back press. It then compares the ordered CALLS record
 * or the ad library's log lines. Native calls made on the render thread land asynchronously, so
 * those checks wait with await.
 */
package com.welnozo.framework;

import static com.welnozo.framework.RecordingShadows.CALLS;
import static com.welnozo.framework.RecordingShadows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.pro.keycode.allcode;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.ShadowApp.class, RecordingShadows.ShadowAppServices.class,
        RecordingShadows.ShadowHeyzap.class})
public class AppTest {

    // Expected CALLS entries for native calls; the suffix is the name of the thread the call ran
    // on, so a match also proves it ran on the GL view's render thread.
    private static final String RESUME_AUDIO = "nativeResumeAudio@GLThread";
    private static final String BACK_KEY = "nativeOnBackKey@GLThread";
    private final KeyEvent keyboardBack = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Before
    public void setUp() {
        // CALLS and the Heyzap fields are static, so leftovers from an earlier test could satisfy
        // or break this test's checks.
        RecordingShadows.reset();
    }

    @After
    public void tearDown() {
        // Tests flip these static flags partway through; restoring them gives the next test ads on
        // and Amazon off.
        AppConfig.ads_Enabled = true;
        AppConfig.isAmazon = false;
    }

    private static App launch() {
        return Robolectric.buildActivity(App.class, AppStart.launcherIntent()).setup().get();
    }

    private static ActivityController<App> nonRoot(Intent intent) {
        ActivityController<App> controller = Robolectric.buildActivity(App.class, intent);
        // Marked before setup, so onCreate already sees an activity that is not its task's root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        return controller.setup();
    }

    /** The ad library was reached with allcode's getcp() and getcp2() ids. */
    private static void assertAdLibraryStarted() {
        // Two per tag because myAd logs getcp() from both InitCount and InitAd, and glmob logs
        // getcp2() from both setFloatView and interfaceGlMob.
        assertEquals(2, ShadowLog.getLogsForTag("myAd").stream()
                .filter(item -> item.msg.contains(allcode.getcp())).count());
        assertEquals(2, ShadowLog.getLogsForTag("glmob").stream()
                .filter(item -> item.msg.contains(allcode.getcp2())).count());
    }

    @Test
    public void launcherStartsAppWithItsFrameServicesAndAds() {
        assertEquals(App.class.getName(), AppStart.launcherIntent().getComponent().getClassName());
        App app = launch();

        assertTrue(app.validActivity);
        assertEquals("com.welnozo.StickmanSoccer", App.packageName);
        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(app.mFrameLayout, content.getChildAt(0));
        assertEquals(2, app.mFrameLayout.getChildCount());
        Cocos2dxEditText text = (Cocos2dxEditText) app.mFrameLayout.getChildAt(0);
        Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) app.mFrameLayout.getChildAt(1);
        assertSame(text, glView.getTextField());
        assertSame(app, RecordingShadows.heyzapContext);
        assertSame(glView, RecordingShadows.heyzapView);
        // Heyzap entries come from the real AppServices methods forwarding to the shadowed Heyzap;
        // AppServices.onStart comes from ShadowAppServices itself.
        assertEquals(List.of("Heyzap.init", "Heyzap.heyzapInitialize", "AppServices.onStart",
                "Heyzap.onResume"), CALLS.subList(0, 4));
        assertAdLibraryStarted();
    }

    @Test
    public void secondLauncherInstanceFinishesWithoutSetUp() {
        // Earlier tests that destroyed an App leave these static flags set, and the first check
        // below needs them clear.
        App.exitingActivity = false;
        App.exitingBaseGameActivity = false;
        ActivityController<App> controller = nonRoot(AppStart.launcherIntent());
        App app = controller.get();

        assertFalse(app.validActivity);
        // The exact count of Framework log entries is pinned, so adding or removing a log line on
        // this path breaks the test.
        assertEquals(100, ShadowLog.getLogsForTag("Framework").size());
        assertNull(app.mFrameLayout);
        assertTrue(app.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("myAd").isEmpty());
        assertFalse(app.onKeyDown(KeyEvent.KEYCODE_BACK, keyboardBack));
        app.onBackPressed();
        // Destroying this instance sets both exiting flags through the superclasses' onDestroy,
        // which the next block relies on.
        controller.pause().stop().destroy();
        assertTrue(CALLS.isEmpty());

        // Once the superclasses have exited, a second launcher instance logs no fatal error.
        ShadowLog.clear();
        assertFalse(nonRoot(AppStart.launcherIntent()).get().validActivity);
        assertTrue(ShadowLog.getLogsForTag("Framework").isEmpty());

        // A non-root start by any other intent is set up fully.
        App other = nonRoot(new Intent(RuntimeEnvironment.getApplication(), App.class)).get();
        assertTrue(other.validActivity);
        assertEquals(2, other.mFrameLayout.getChildCount());
    }

    private static List<String> lifecycle() {
        // Steps through create, start and resume one by one rather than setup, so onActivityResult
        // can be injected before pause.
        ActivityController<App> controller = Robolectric.buildActivity(App.class,
                AppStart.launcherIntent()).create().start().resume();
        controller.get().onActivityResult(7, 1, new Intent());
        controller.pause().stop().destroy();
        return CALLS;
    }

    @Test
    public void lifecycleAndResultsReachServices() {
        assertEquals(List.of("Heyzap.init", "Heyzap.heyzapInitialize", "AppServices.onStart",
                "Heyzap.onResume", "AppServices.onActivityResult 7 1", "Heyzap.onPause",
                "AppServices.onStop", "AppServices.onDestroy"), lifecycle());

        RecordingShadows.reset();
        // With ads off, the real AppServices methods skip Heyzap, so only the shadowed AppServices
        // entries remain.
        AppConfig.ads_Enabled = false;
        assertEquals(List.of("AppServices.onStart", "AppServices.onActivityResult 7 1",
                "AppServices.onStop", "AppServices.onDestroy"), lifecycle());
    }

    @Test
    public void regainedFocusResumesAudioOnRenderThread() throws InterruptedException {
        ActivityController<App> controller = Robolectric.buildActivity(App.class,
                AppStart.launcherIntent()).setup();

        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        assertTrue(await(RESUME_AUDIO));
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, keyboardBack);
        assertTrue(await(BACK_KEY));
        // The render thread runs events in queue order, so once the back-key call has landed, any
        // resume queued before it has run too.
        assertEquals(1, Collections.frequency(CALLS, RESUME_AUDIO));
    }

    @Test
    public void backKeyGoesToNativeAndBackPressToServicesFirst() throws InterruptedException {
        App app = launch();
        // True means App consumed the key; the native call itself arrives later on GLThread.
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, keyboardBack));
        assertTrue(await(BACK_KEY));

        // The shadowed Heyzap declines the press, so it falls through and the activity finishes.
        app.onBackPressed();
        assertTrue(CALLS.contains("Heyzap.onBackPressed"));
        assertTrue(app.isFinishing());

        // Set before launch, so Heyzap claims the press and App stops short of finishing.
        RecordingShadows.heyzapHandlesBack = true;
        App handled = launch();
        handled.onBackPressed();
        assertFalse(handled.isFinishing());

        RecordingShadows.reset();
        AppConfig.ads_Enabled = false;
        App noAds = launch();
        noAds.onBackPressed();
        assertFalse(CALLS.contains("Heyzap.onBackPressed"));
        assertTrue(noAds.isFinishing());
    }

    @Test
    public void gameControllerEventsGoToAmazonFirst() throws InterruptedException {
        KeyEvent padA = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A);
        padA.setSource(InputDevice.SOURCE_GAMEPAD);
        MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);
        App app = launch();

        // Set after launch; AmazonGameController reads the flag on each call.
        AppConfig.isAmazon = true;
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, padA));
        assertTrue(app.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, padA));
        assertTrue(app.onGenericMotionEvent(stick));
        // GameController leaves the keyboard back key unconsumed, because it has neither a gamepad
        // nor a joystick source, so App still sends it to native code.
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, keyboardBack));
        assertTrue(await(BACK_KEY));
        // The controller throws on a missing event; App ignores that and handles the back key.
        CALLS.clear();
        assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(await(BACK_KEY));

        AppConfig.isAmazon = false;
        assertFalse(app.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, padA));
        assertFalse(app.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, padA));
        assertFalse(app.onGenericMotionEvent(stick));
    }
}
