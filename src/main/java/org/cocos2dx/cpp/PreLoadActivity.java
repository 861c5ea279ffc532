/*
 * Shows a full-screen splash built from the Default.png asset, then after two seconds starts
 * AppActivity and finishes itself. The static instance and mainHandler are shared with code that
 * runs later. mainHandler exists only once the delayed runnable has fired, so a preloadFinish call
 * before that finds a null handler. When LODING_FINSH arrives, the handler hides and finishes the
 * remembered instance.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class PreLoadActivity extends Activity {

    /**
     * Set in onCreate and not cleared here, so the handler can still reach this activity after it
     * has finished.
     */
    public static PreLoadActivity instance = null;
    private static MainHandler mainHandler = null;

    /**
     * MainHandler acts only on this message code and ignores any other what value.
     */
    public static final int LODING_FINSH = 0x1001;

    public static final MainHandler getHandler() {
        return mainHandler;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(0x1006);
        addLoadingLayout();
        Handler handler = new Handler();
        Runnable startAppActivity = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(PreLoadActivity.this, AppActivity.class);
                startActivity(intent);
                // Created inside a runnable posted to a main-thread Handler, so it binds to the
                // main Looper that preloadFinish posts through.
                mainHandler = new MainHandler();
                finish();
            }
        };
        // The 2000 ms delay keeps the splash on screen for two seconds before AppActivity starts.
        handler.postDelayed(startAppActivity, 2000L);
    }

    private void addLoadingLayout() {
        LinearLayout loadingLayout = new LinearLayout(this);
        // -1 is MATCH_PARENT in both dimensions, so the layout fills the window.
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        addContentView(loadingLayout, loadingLayoutParams);
        loadingLayout.setBackgroundColor(Color.parseColor("#292929"));
        // 17 is Gravity.CENTER and orientation 1 is VERTICAL, centring the image.
        loadingLayout.setGravity(17);
        loadingLayout.setOrientation(1);
        LinearLayout imageLayout = new LinearLayout(this);
        // If the asset cannot be opened, the stack trace is printed and the image layout is still
        // added and sized, with no background.
        try (InputStream imageStream = getAssets().open("Default.png")) {
            imageLayout.setBackgroundDrawable(Drawable.createFromStream(imageStream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadingLayout.addView(imageLayout);
        // Read after addView, because the parent assigns the layout params when the child is
        // added; earlier the value would be null.
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The image is sized to the full screen in pixels.
        imageLayoutParams.width = displayMetrics.widthPixels;
        imageLayoutParams.height = displayMetrics.heightPixels;
        imageLayout.setLayoutParams(imageLayoutParams);
    }

    public static void preloadFinish() {
        // Runs on the UI thread through AppActivity.mContext, so it can be called from another
        // thread; the handler is looked up only inside run.
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                PreLoadActivity.getHandler().sendEmptyMessage(LODING_FINSH);
            }
        });
    }

    static class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the hide and finish when no instance has been set.
            if ((msg.what == LODING_FINSH) && (instance != null)) {
                instance.setVisible(false);
                instance.finish();
            }
        }
    }
}
