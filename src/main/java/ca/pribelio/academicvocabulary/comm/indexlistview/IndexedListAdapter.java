package ca.pribelio.academicvocabulary.comm.indexlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ca.pribelio.academicvocabulary.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of IndexedItem: the section title on each section's first row, the word and its checkbox.
 * Checked states are keyed by word, so they follow a word when the rows change.
 */
public class IndexedListAdapter extends BaseAdapter {
	private List items;
	private final LayoutInflater inflater;
	/**
	 * Static and replaced by every new adapter, so getCheckedStates() returns the newest list's.
	 */
	private static HashMap<String, Boolean> checkedStates;

	public IndexedListAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		checkedStates = new HashMap<String, Boolean>();
	}

	public static HashMap<String, Boolean> getCheckedStates() {
		return checkedStates;
	}

	public void updateItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The first row whose section starts with the character code, or -1 when none does.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < items.size(); i++) {
			if (((IndexedItem) items.get(i)).getSection().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexedItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.indexed_list_item, parent, false);
			holder = new IndexedItemHolder();
			holder.section = (TextView) convertView.findViewById(R.id.catalog);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {
			holder = (IndexedItemHolder) convertView.getTag();
		}
		IndexedItem item = (IndexedItem) items.get(position);
		if (position == getPositionForSection(item.getSection().charAt(0))) {
			holder.section.setVisibility(View.VISIBLE);
			holder.section.setText(item.getSection());
		} else {
			holder.section.setVisibility(View.GONE);
		}
		holder.label.setText(item.getName());
		holder.checkBox.setChecked(Boolean.TRUE.equals(checkedStates.get(item.getName())));
		return convertView;
	}
}
