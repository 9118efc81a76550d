/*
 * Routes the main screen's buttons by view id. The own-words and manage buttons open other
 * screens, and the previous-exercise button reopens the exercise screen. The random-words button
 * starts a worker thread whose result arrives later as what=4 on mainHandler. Other ids are
 * ignored.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_previous_exercise_main:

                ScrambledLettersActivity.launch(this.activity);
                break;
            case R.id.btn_random_words_main:
                CreateRandomWordsRunnable runnable = new CreateRandomWordsRunnable(this.activity);
                Thread thread = new Thread(runnable, "Create Random Words Thread");
                thread.start();
                break;
            case R.id.btn_own_words_main:
                WordListNewActivity.launch(this.activity);

                break;
            case R.id.btn_mange_own_words_main:
                EditOwnListActivity.start(this.activity);
                break;
        }
    }
}
