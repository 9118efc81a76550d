/*
 * Static registry of live activities, filled and emptied by BaseActivity's lifecycle, so the app
 * can close every screen, or all but the earliest one, in one call.
 */
package ca.pribelio.academicvocabulary.comm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
	public static List activities = new ArrayList();

	public static void finishAll() {
		Iterator itor = activities.iterator();
		while (itor.hasNext()) {
			Activity activity = (Activity) itor.next();
			// Skips activities already finishing so finish is not called on them again.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	public static void finishAllExceptFirst() {
		// Starting at 1 keeps the first activity pushed.
		for (int i = 1; i < activities.size(); i++) {
			Activity activity = (Activity) activities.get(i);
			activity.finish();
		}
	}

	public static void push(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}
}
