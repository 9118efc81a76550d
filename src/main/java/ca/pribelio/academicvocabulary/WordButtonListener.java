/*
 * Button handler for WordListActivity. One button lists the chosen words; the other saves them as
 * the scrambled session and opens the scrambled-letters screen.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;

class WordButtonListener implements View.OnClickListener {
	final WordListActivity activity;
	WordButtonListener(WordListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.btn_selected_word_wordlist:
			 activity.showSelectedWords();
			 break;
		 case R.id.btn_start_wordlist:
			 activity.saveSession();
			 ScrambledLettersActivity.launch(activity);
			 break;
		 }
	}
	
}
