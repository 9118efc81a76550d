/*
 * Handles taps on WordListActivity rows, reaching the activity through WordListHandler. It toggles
 * the checkbox, stores the state in WordListAdapter's shared map keyed by list position, updates
 * the selected words and count, and relabels the button.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;
import android.widget.AdapterView;

import ca.pribelio.academicvocabulary.comm.ViewHolder;
import ca.pribelio.academicvocabulary.comm.WordListAdapter;

class WordItemClickListener implements AdapterView.OnItemClickListener {
	final WordListHandler handler;
	WordItemClickListener(WordListHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ViewHolder viewHolder;
		viewHolder = (ViewHolder) view.getTag();
		viewHolder.checkBox.toggle();
		WordListAdapter.getCheckedStates().put(position,
				viewHolder.checkBox.isChecked());
		handler.activity.updateSelection(viewHolder);
		// Read after the toggle, so a newly checked row raises the count and a cleared one lowers
		// it.
		if (viewHolder.checkBox.isChecked()) {
			handler.activity.selectedCount++;
		} else {
			handler.activity.selectedCount--;
		}
		handler.activity.selectedWordsButton.setText(handler.activity.selectedCount
				+ " selected words");
	}

}
