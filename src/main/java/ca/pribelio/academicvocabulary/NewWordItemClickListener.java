/*
 * Handles taps on rows of the indexed word list. It flips the row's checkbox and records the new
 * state in IndexedListAdapter's shared map, keyed by the word label. It then updates the
 * activity's selected words and rewrites the count on the selected-words button.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;
import android.widget.AdapterView;

import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItemHolder;
import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedListAdapter;

class NewWordItemClickListener implements AdapterView.OnItemClickListener {
	final WordListNewActivity activity;
	NewWordItemClickListener(WordListNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		IndexedItemHolder viewHolder;
		viewHolder = (IndexedItemHolder) view.getTag();
		viewHolder.checkBox.toggle();
		IndexedListAdapter.getCheckedStates().put(
				viewHolder.label.getText().toString(),
				viewHolder.checkBox.isChecked());
		activity.updateSelection(viewHolder);
		// The state is read after the toggle, so checking a row adds one and unchecking removes
		// one.
		if (viewHolder.checkBox.isChecked()) {
			activity.selectedCount++;
		} else {
			activity.selectedCount--;
		}
		activity.selectedWordsButton
				.setText(activity.selectedCount + " selected");
	}

}
