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
			 // Saved only after the empty check, so pressing start with nothing chosen keeps the
			 // old scrambled session.
			 if(activity.selectedWords.size() == 0) {
				Toast.makeText(activity, "Choose your words first",
						Toast.LENGTH_SHORT).show();
			 } else {
				 activity.saveScrambledSession();
				 ScrambledLettersActivity.launch(activity);
			 }
			 break;
		 }
	}
}
