/*
 * Static entry points called from native C++ code that forward level events, ad and rating prompts
 * and a remain-group setting to helper classes, write logs, return paths, and call back into the
 * running activity. Level events pass on only the level number, as a decimal string. The activity
 * must be registered through setApp before the vibration or quit calls run, because both use the
 * stored reference.
 */
package org.cocos2dx.cpp;

import com.d.d.b_2;
import com.e.a.c_2;
import com.tencent.bugly.crashreport.BuglyLog;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * @brief 供C++调用的java方法
 * @details java methods called from C++
 */
public class NativeUtils {

    /**
     * Set by setApp and read by Java_missiVbrator and Java_quitGame, which throw
     * NullPointerException while it is still null.
     */
    private static AppActivity app;

    public static void setApp(AppActivity act) {
        app = act;
    }

    public  static String getPackageName(){
            return Cocos2dxActivity.getContext().getPackageName();
    }

    public static void Java_StartLevel(int levelType, int level) {
        c_2.a(String.valueOf(level));
    }

    public static void Java_FailLevel(int levelType, int level, int skillScore, int skillLevel, String otherParam) {
        c_2.b(String.valueOf(level));
    }

    /**
     * Quitting makes the same call as failing a level; for level 7 both send "7".
     */
    public static void Java_QuitLevel(int levelType, int level, int skillScore, int skillLevel, String otherParam) {
        c_2.b(Integer.toString(level));
    }

    /**
     * The scores, e1, e2, e3 and otherParam are unused; only the level reaches the call.
     */
    public static void Java_FinishLevel(int levelType, int level, int skillScore, int skillLevel, int e1, int e2, int e3, String otherParam) {
        c_2.c(String.valueOf(level));
    }

    public static boolean Java_isMaxVersion() {
        return c_2.i();
    }

    public static void Java_showAdDeclare() {
        c_2.h();
    }

    //显示评分弹框
    public static void Java_showEvaluateDialog() {
        c_2.g();
    }

    public static String Java_getCacheDir() {
        return Cocos2dxActivity.getContext().getCacheDir().getAbsolutePath();
    }

    public static void Java_setRemainGroup(int version, int status) {
        b_2.a(version, status);
    }

    public static void Java_reportLog(String msg) {
        // Every message is written at debug level under the fixed tag "dzy".
        BuglyLog.d("dzy", msg);
    }

    public static void Java_missiVbrator() {
        app.onWindowVibrator();
    }

    /**
     * java 调用游戏退出
     */
    public static void Java_quitGame() {
        app.onQuitGame();
    }

}
