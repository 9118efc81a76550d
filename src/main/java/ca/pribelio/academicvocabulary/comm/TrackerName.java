/*
 * Keys for GoogleAnalyticsApp.getTracker; each name gets its own cached tracker.
 */
package ca.pribelio.academicvocabulary.comm;

public enum TrackerName {

	APP_TRACKER,

	GLOBAL_TRACKER,

	ECOMMERCE_TRACKER,
}
