/*
 * Caches a list row's label and checkbox so WordListAdapter looks them up only once per inflated
 * row.
 */
package ca.pribelio.academicvocabulary.comm;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder {
	 public TextView label;
     public CheckBox checkBox;
     final WordListAdapter adapter;

     public ViewHolder(WordListAdapter adapter) {
         this.adapter = adapter;
     }
}
