/*
 * Application subclass that builds a Google Analytics Tracker for a TrackerName on first request
 * and caches it in a map, so later calls with that name return the same tracker.
 */
package ca.pribelio.academicvocabulary.comm;

import android.app.Application;

import ca.pribelio.academicvocabulary.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalyticsApp extends Application {
	HashMap trackers;

	public GoogleAnalyticsApp() {
		trackers = new HashMap();
	}

	/**
	 * Synchronized, so two threads asking for a name at once cannot both build a tracker for it.
	 */
	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;
			// APP_TRACKER is built from a tracking-id string; GLOBAL_TRACKER and every other name
			// are built from XML config resources.
			if (trackerName == TrackerName.APP_TRACKER)
				tracker = analytics.newTracker("YOUR_TRACKING_ID");
			else if (trackerName == TrackerName.GLOBAL_TRACKER)
				tracker = analytics.newTracker(R.xml.global_tracker);
			else
				tracker = analytics.newTracker(R.xml.ecommerce_tracker);
			trackers.put(trackerName, tracker);
		}
		return (Tracker) trackers.get(trackerName);
	}
}
