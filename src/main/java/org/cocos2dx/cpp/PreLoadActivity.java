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
     * Set in onCreate so that the static MainHandler can reach the current splash screen.
     */
    public static PreLoadActivity instance = null;
    /**
     * Stays null until the delayed launch runnable runs, so getHandler() and preloadFinish() must
     * not be used in the first two seconds after onCreate.
     */
    private static MainHandler mainHandler = null;

    public static final int LODING_FINSH = 0x1001;

    public static final MainHandler getHandler() {
        return mainHandler;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        // 0x1006 combines the platform flags for hiding the navigation bar (0x2), full screen
        // (0x4) and immersive sticky (0x1000).
        getWindow().getDecorView().setSystemUiVisibility(0x1006);
        addLoadingLayout();
        Handler localHandler = new Handler();
        Runnable localRunnable = new Runnable() {
            @Override
            public void run() {
                Intent localIntent = new Intent();
                localIntent.setClass(PreLoadActivity.this, AppActivity.class);
                startActivity(localIntent);
                mainHandler = new MainHandler();
                finish();
            }
        };
        // The splash stays up for at least 2000 ms. The runnable then starts AppActivity, creates
        // the handler and finishes this activity.
        localHandler.postDelayed(localRunnable, 2000L);
    }

    private void addLoadingLayout() {
        LinearLayout localLinearLayout1 = new LinearLayout(this);
        FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(-1, -1);
        addContentView(localLinearLayout1, localLayoutParams1);
        localLinearLayout1.setBackgroundColor(Color.parseColor("#292929"));
        // 17 is Gravity.CENTER and 1 is vertical orientation. The -1 sizes above are MATCH_PARENT.
        localLinearLayout1.setGravity(17);
        localLinearLayout1.setOrientation(1);
        LinearLayout localLinearLayout2 = new LinearLayout(this);
        try (InputStream localInputStream = getAssets().open("Default.png")) {
            localLinearLayout2.setBackgroundDrawable(Drawable.createFromStream(localInputStream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        localLinearLayout1.addView(localLinearLayout2);
        // getLayoutParams() returns the parent-generated params only after addView, so this must
        // follow it.
        LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams) localLinearLayout2.getLayoutParams();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // The image is sized to the full screen in pixels.
        localLayoutParams2.width = localDisplayMetrics.widthPixels;
        localLayoutParams2.height = localDisplayMetrics.heightPixels;
        localLinearLayout2.setLayoutParams(localLayoutParams2);
    }

    public static void preloadFinish() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Posted on the UI thread so the message is sent from the same thread that created
                // the handler.
                PreLoadActivity.getHandler().sendEmptyMessage(LODING_FINSH);
            }
        });
    }

    static class MainHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored, and nothing happens if no splash instance was ever
            // created.
            if ((msg.what == LODING_FINSH) && (instance != null)) {
                instance.setVisible(false);
                instance.finish();
            }
        }
    }
}
