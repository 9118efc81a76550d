package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's entry point: no analytics service is reached here. It hands
 * out trackers that only log what they would send.
 */
public class GoogleAnalytics extends c {
    public static GoogleAnalytics getInstance(Context context) {
        return (GoogleAnalytics) c.a(context);
    }

    /** A tracker for a tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker for a tracker configuration, an xml resource. */
    public Tracker newTracker(int configRes) {
        return new Tracker("config:" + configRes);
    }
}
