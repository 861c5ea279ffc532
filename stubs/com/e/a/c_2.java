// Stand-in for the publisher's analytics, ad and rating SDK: each call writes one logcat line
// naming the call and its arguments.
package com.e.a;

import android.util.Log;

public class c_2 {

    private static final String TAG = "c_2";

    /** Level start. */
    public static void a(String level) {
        Log.i(TAG, "a(" + level + ")");
    }

    /** Level fail or quit. */
    public static void b(String level) {
        Log.i(TAG, "b(" + level + ")");
    }

    /** Level finish. */
    public static void c(String level) {
        Log.i(TAG, "c(" + level + ")");
    }

    /** Rating dialog. */
    public static void g() {
        Log.i(TAG, "g()");
    }

    /** Ad declaration. */
    public static void h() {
        Log.i(TAG, "h()");
    }

    /** Max version: this stand-in has none. */
    public static boolean i() {
        Log.i(TAG, "i() = false");
        return false;
    }
}
