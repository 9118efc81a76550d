/*
 * Feeds a list of word strings to a list view, one row per word with a label and a checkbox.
 * Checked state lives in a static map from row position to Boolean that each new adapter resets to
 * all false, and other code reads it through getCheckedStates. Rows are reused by keeping a
 * ViewHolder in each row view's tag.
 */
package ca.pribelio.academicvocabulary.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ca.pribelio.academicvocabulary.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WordListAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList words;
	private LayoutInflater inflater = null;
	/**
	 * Static, so every adapter instance shares one map and the most recently constructed adapter
	 * decides its contents.
	 */
	private static HashMap checkedStates;

	public WordListAdapter(ArrayList words, Context context) {
		this.context = context;
		this.words = words;
		inflater = LayoutInflater.from(context);
		// Replaces the shared map, dropping states left by any earlier adapter.
		checkedStates = new HashMap<Integer, Boolean>();
		initCheckedStates();
	}

	public static HashMap getCheckedStates() {
		return checkedStates;
	}

	private void initCheckedStates() {
		// Every position gets an entry so getView finds a Boolean to unbox; three words give
		// {0=false, 1=false, 2=false}.
		for (int i = 0; i < words.size(); i++) {
			getCheckedStates().put(i, false);
		}
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated only when there is none to reuse; a reused row already carries its
		// holder in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.word_list_view_item, null);
			viewHolder.label = (TextView) convertView.findViewById(R.id.item_tv);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.label.setText((CharSequence) words.get(position));
		// The checkbox is set from the map on every call, because a reused row may still show
		// another position's state.
		viewHolder.checkBox.setChecked((Boolean) getCheckedStates().get(position));
		return convertView;
	}
}
