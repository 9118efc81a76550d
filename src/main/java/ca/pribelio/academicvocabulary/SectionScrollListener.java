/*
 * Keeps a pinned section header in step with the word list as it scrolls. Each scroll callback
 * finds the section codes of the first visible row and of the row after it, and relabels the
 * header when the first visible row changes. When the next row starts a new section, it slides the
 * header up by as much as the first row's bottom edge has moved into it. The activity's
 * scrollPosition remembers the previous first visible row between calls.
 */
package ca.pribelio.academicvocabulary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import ca.pribelio.academicvocabulary.comm.indexlistview.IndexedItem;

class SectionScrollListener implements AbsListView.OnScrollListener {
	final WordListNewActivity activity;

	SectionScrollListener(WordListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        // 当前第一个可见的位置的section首字符
		int section = activity.getSectionForPosition(firstVisibleItem);
        // 下一个位置section首字符
		int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
        // 下一个section首次出现的位置
		int nextSecPosition = activity.getPositionForSection(nextSection);
        
        if (firstVisibleItem != activity.scrollPosition) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
            params.topMargin = 0;
            activity.titleLayout.setLayoutParams(params);
            // The title comes from the first item of the current section, not from the visible row
            // itself.
            activity.titleCatalog.setText(((IndexedItem)activity.items.get(activity.getPositionForSection(section)))
                            .getSection());
        }
        if (nextSecPosition == firstVisibleItem + 1){
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = activity.titleLayout.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                if (bottom < titleHeight) {
                    // Example: a 40 px header with the first row's bottom at 25 px gives a top
                    // margin of -15, so the header is pushed 15 px up as the next section arrives.
                    float pushedDistance = bottom - titleHeight;
                    params.topMargin = (int) pushedDistance;
                    activity.titleLayout.setLayoutParams(params);
                } else {
                    // Once the row's bottom is at or below the header height, the margin returns
                    // to zero, but the layout is reset only if it had changed.
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        activity.titleLayout.setLayoutParams(params);
                    }
                }
            }
        }

        activity.scrollPosition = firstVisibleItem;
	}

}
