package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's activity reporter: no analytics service is reached here;
 * a(Activity) and c(Activity) only log an activity's start and stop.
 */
public class c {
    private static GoogleAnalytics instance;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void a(Activity activity) {
        Log.d("Analytics", "start " + activity.getClass().getName());
    }

    public void c(Activity activity) {
        Log.d("Analytics", "stop " + activity.getClass().getName());
    }
}
