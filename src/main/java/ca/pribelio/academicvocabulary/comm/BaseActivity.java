/*
 * Base for activities tracked by ActivityStack: each registers itself on creation and unregisters
 * on destruction.
 */
package ca.pribelio.academicvocabulary.comm;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.push(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.remove(this);
	}
}
