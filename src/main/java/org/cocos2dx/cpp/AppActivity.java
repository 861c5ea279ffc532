/*
 * Game activity that, once created, publishes itself in the static mContext and hands itself to
 * NativeUtils; the vibrate and quit methods then act on that instance.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        NativeUtils.setApp(this);
    }

    public void onWindowVibrator() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
    }

    public void onQuitGame() {
        finish();
    }
}
