/*
 * Robolectric tests that check the launch path and every NativeUtils entry point. The splash
 * screen is expected to start AppActivity on the main looper's clock, and AppActivity is expected
 * to hand itself to NativeUtils. Level and SDK calls are checked only through what the SDK classes
 * write to logcat, read back by tag through logs(). Because the checks compare whole ordered
 * lists, each test depends on its calls logging nothing else under those tags.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Keeps only the message text of each line logged under the tag, in logging order, so a check
     * can compare the exact call strings and their sequence.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void splashShowsDefaultPngStartsAppActivityAndCloses() {
        PreLoadActivity splash = Robolectric.setupActivity(PreLoadActivity.class);
        assertEquals("org.cocos2dx.cpp", splash.getPackageName());
        ViewGroup content = splash.findViewById(android.R.id.content);
        LinearLayout background = (LinearLayout) content.getChildAt(0);
        // The splash content is expected to be a dark opaque layout holding a child whose
        // 64-pixel-wide bitmap background is stretched to the full display width and height.
        assertEquals(0xFF292929, ((ColorDrawable) background.getBackground()).getColor());
        LinearLayout image = (LinearLayout) background.getChildAt(0);
        assertEquals(64, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
        assertEquals(splash.getResources().getDisplayMetrics().widthPixels, image.getLayoutParams().width);
        assertEquals(splash.getResources().getDisplayMetrics().heightPixels, image.getLayoutParams().height);

        // Idling 1900 ms and then another 100 ms pins the start of AppActivity to the 2000 ms
        // mark: nothing has started before it, and at it the intent is sent and the splash is
        // finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash still counts as visible after finishing; only preloadFinish, once the main
        // looper has run whatever work it posted, is expected to clear mVisibleFromClient.
        Robolectric.setupActivity(AppActivity.class);
        assertTrue(ReflectionHelpers.getField(splash, "mVisibleFromClient"));
        PreLoadActivity.preloadFinish();
        shadowOf(getMainLooper()).idle();
        assertFalse(ReflectionHelpers.getField(splash, "mVisibleFromClient"));
    }

    @Test
    public void appActivityServesNativeUtilsCalls() {
        AppActivity app = Robolectric.setupActivity(AppActivity.class);
        // setupActivity runs onCreate, so mContext holds this instance and NativeUtils has
        // received it; the calls below act on this activity.
        assertSame(app, AppActivity.mContext);
        assertEquals("org.cocos2dx.cpp", NativeUtils.getPackageName());
        assertEquals(app.getCacheDir().getAbsolutePath(), NativeUtils.Java_getCacheDir());
        // The vibrate call is expected to reach the activity's 100 ms vibrate, which the shadow
        // Vibrator reports as vibrating, and the quit call to reach finish().
        NativeUtils.Java_missiVbrator();
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        NativeUtils.Java_quitGame();
        assertTrue(app.isFinishing());
    }

    @Test
    public void levelCallsHandOnTheLevelNumber() {
        // Each call passes on only its second argument, as text: levels 3, 4, 5 and 6 log a(3),
        // b(4) for the fail, b(5) for the quit and c(6) for the finish, and the other arguments
        // leave no trace.
        NativeUtils.Java_StartLevel(1, 3);
        NativeUtils.Java_FailLevel(1, 4, 120, 2, "x");
        NativeUtils.Java_QuitLevel(1, 5, 80, 1, "x");
        NativeUtils.Java_FinishLevel(1, 6, 300, 3, 7, 8, 9, "x");
        assertEquals(List.of("a(3)", "b(4)", "b(5)", "c(6)"), logs("c_2"));
    }

    @Test
    public void sdkCallsReachThePublisherSdk() {
        // Java_isMaxVersion is expected to return what i() returns, which is false. The ad and
        // rating calls then log h() and g() under c_2, the remain group logs a(2, 1) under b_2,
        // and Java_reportLog adds nothing to either tag.
        assertFalse(NativeUtils.Java_isMaxVersion());
        NativeUtils.Java_showAdDeclare();
        NativeUtils.Java_showEvaluateDialog();
        NativeUtils.Java_setRemainGroup(2, 1);
        NativeUtils.Java_reportLog("message");
        assertEquals(List.of("i() = false", "h()", "g()"), logs("c_2"));
        assertEquals(List.of("a(2, 1)"), logs("b_2"));
    }
}
