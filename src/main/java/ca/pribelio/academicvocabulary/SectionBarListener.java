/*
 * Jumps the word list to the first item of the letter touched on the side bar, using the adapter's
 * lookup.
 */
package ca.pribelio.academicvocabulary;

import ca.pribelio.academicvocabulary.comm.indexlistview.SectionChangeListener;

class SectionBarListener implements SectionChangeListener {
	final WordListNewActivity activity;
	SectionBarListener(WordListNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSectionChanged(String s) {
        // 该字母首次出现的位置
		int position = activity.adapter.getPositionForSection(s.charAt(0));
        // A letter with no items gives -1, so the list stays where it is.
        if (position != -1) {
			activity.wordListView.setSelection(position);
        }
	}
}
