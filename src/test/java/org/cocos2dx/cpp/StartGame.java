/*
 * Walks one launch in order and prints what each step produced, without asserting anything. The
 * splash is idled for 2 s so that it starts AppActivity, and that activity is built from the
 * splash's own intent. preloadFinish then runs, and after it every NativeUtils entry point is
 * called once. The cache-directory, vibrate and quit calls need the AppActivity to exist. The quit
 * call comes last because it finishes the activity.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: does the host's part, then makes each call of the game's C++ side once. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void run() {
        // Set before any activity starts, so every logcat line, including the SDK calls' lines,
        // appears on standard output among the prints.
        ShadowLog.stream = System.out;
        PreLoadActivity splash = Robolectric.setupActivity(PreLoadActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + intent.getComponent().getClassName());
        // The intent the splash sent is the one used to launch AppActivity, so the activity starts
        // the way the splash asked.
        AppActivity app = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        PreLoadActivity.preloadFinish();
        shadowOf(getMainLooper()).idle();
        System.out.println("preloadFinish: splash finishing " + splash.isFinishing());
        NativeUtils.Java_StartLevel(1, 3);
        NativeUtils.Java_FailLevel(1, 3, 120, 2, "");
        NativeUtils.Java_QuitLevel(1, 4, 80, 1, "");
        NativeUtils.Java_FinishLevel(1, 5, 300, 3, 0, 0, 0, "");
        System.out.println("Java_isMaxVersion: " + NativeUtils.Java_isMaxVersion());
        NativeUtils.Java_showAdDeclare();
        NativeUtils.Java_showEvaluateDialog();
        NativeUtils.Java_setRemainGroup(2, 1);
        NativeUtils.Java_reportLog("level 5 finished");
        System.out.println("getPackageName: " + NativeUtils.getPackageName());
        System.out.println("Java_getCacheDir: " + NativeUtils.Java_getCacheDir());
        NativeUtils.Java_missiVbrator();
        System.out.println("vibrating: " + shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        NativeUtils.Java_quitGame();
        System.out.println("Java_quitGame: AppActivity finishing " + app.isFinishing());
    }
}
