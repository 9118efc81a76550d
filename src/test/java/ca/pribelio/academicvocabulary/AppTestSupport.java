package ca.pribelio.academicvocabulary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ca.pribelio.academicvocabulary.comm.ActivityStack;
import ca.pribelio.academicvocabulary.comm.DatabaseHelper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts screens the way the app does and waits for the app's worker threads (named "... Thread")
 * and the main looper to finish. Resets the app's static singletons between tests.
 */
public abstract class AppTestSupport {

	@Before
	public void resetSingletons() throws Exception {
		Field instance = DatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ActivityStack.activities.clear();
	}

	@After
	public void closeDatabase() throws Exception {
		settle();
		Field instance = DatabaseHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		DatabaseHelper helper = (DatabaseHelper) instance.get(null);
		if (helper != null) {
			helper.close();
		}
	}

	/** Joins the app's worker threads and runs the main looper until neither has work left. */
	static void settle() {
		for (int round = 0; round < 100; round++) {
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread != Thread.currentThread() && thread.getName().endsWith(" Thread") && !thread.isDaemon()) {
					try {
						thread.join(10000);
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
					busy = true;
				}
			}
			busy |= !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			if (!busy) {
				return;
			}
		}
		throw new IllegalStateException("the app's threads did not settle");
	}

	static <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		settle();
		return activity;
	}

	/** Starts the activity that the given one asked for last, as the host would. */
	static Activity startNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	static Activity start(Intent intent) {
		Activity activity;
		try {
			activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		settle();
		return activity;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle();
	}

	/** Scrolls the list to the row and taps it, as a finger would. */
	static void tapRow(ListView list, int position) {
		list.setSelection(position);
		settle();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		settle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** What the screen shows: each visible text and each spinner's items, one a line. */
	static String screen(Activity activity) {
		StringBuilder sb = new StringBuilder();
		describe(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void describe(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			for (int i = 0; i < spinner.getCount(); i++) {
				sb.append(i == spinner.getSelectedItemPosition() ? "[spinner*] " : "[spinner] ")
						.append(spinner.getItemAtPosition(i)).append('\n');
			}
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
