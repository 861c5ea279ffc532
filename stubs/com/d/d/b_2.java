// Stand-in for the publisher's SDK call that takes the remain group: it writes one logcat line
// naming the call and its arguments.
package com.d.d;

import android.util.Log;

public class b_2 {

    public static void a(int version, int status) {
        Log.i("b_2", "a(" + version + ", " + status + ")");
    }
}
