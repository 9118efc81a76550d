package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics service's tracker, which callers hold as l.
 */
public class Tracker extends l {
    Tracker(String trackingId) {
        super(trackingId);
    }
}
