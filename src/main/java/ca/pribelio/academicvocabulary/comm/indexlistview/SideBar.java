/*
 * Draws the 27 section labels in equal rows from top to bottom, and maps a touch at height y to
 * row y / height × 27. Every touch event except release or cancel reports that row's label to the
 * listener and shows it in the text view. Release or cancel hides the text view. Both the listener
 * and the text view are optional and may stay null.
 */
package ca.pribelio.academicvocabulary.comm.indexlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of the section letters. Touching one reports it to the SectionChangeListener and shows
 * it in the given TextView until the touch ends.
 */
public class SideBar extends View {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private SectionChangeListener listener;
	private TextView textView;
	private final Paint paint = new Paint();

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(SectionChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each label's baseline sits at the bottom of its row: with a height of 540 each row is 20
		// tall, so "A" is drawn at y 20 and "#" at y 540.
		float rowHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			canvas.drawText(LETTERS[i], x, rowHeight * (i + 1), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			// Both returns claim every gesture, and super is never called, so the view's own
			// onTouchEvent does not run.
			return true;
		}
		// With a height of 540, y 45 gives 45 / 540 × 27 = 2.25, so index 2, "C". The int cast
		// truncates toward zero, so a small negative y still maps to row 0. A y at or below the
		// bottom gives 27 or more and is skipped.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index >= 0 && index < LETTERS.length) {
			if (listener != null) {
				listener.onSectionChanged(LETTERS[index]);
			}
			if (textView != null) {
				textView.setText(LETTERS[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		return true;
	}
}
