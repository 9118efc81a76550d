package ca.pribelio.academicvocabulary;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the word list with the filter box's text on every change.
 */
class FilterTextWatcher implements TextWatcher {
	final WordListNewActivity activity;

	FilterTextWatcher(WordListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filterItems(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
