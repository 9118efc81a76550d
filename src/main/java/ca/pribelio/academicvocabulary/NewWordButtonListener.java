package ca.pribelio.academicvocabulary;

import android.view.View;
import android.widget.Toast;

class NewWordButtonListener implements View.OnClickListener {
	final WordListNewActivity activity;
	NewWordButtonListener(WordListNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.btn_selected_word_wordlistnew:
			 activity.showSelectedWords();
			 break;
		 case R.id.btn_start_wordlistnew:
			 // Saved before the empty check, so pressing start with nothing chosen still clears
			 // the old scrambled session.
			 activity.saveScrambledSession();
			 if(activity.selectedWords.size() == 0) {
				Toast.makeText(activity, "Choose your words first",
						Toast.LENGTH_SHORT).show();
			 } else {
				 ScrambledLettersActivity.launch(activity);
			 }
			 break;
		 }
	}
}
