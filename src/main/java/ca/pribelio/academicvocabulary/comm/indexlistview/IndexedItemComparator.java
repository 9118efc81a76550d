package ca.pribelio.academicvocabulary.comm.indexlistview;

import java.util.Comparator;

/**
 * Orders items by section, with "#" after every letter, then by name.
 */
public class IndexedItemComparator implements Comparator<IndexedItem> {

	@Override
	public int compare(IndexedItem o1, IndexedItem o2) {
		boolean other1 = o1.getSection().equals("#");
		boolean other2 = o2.getSection().equals("#");
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		int bySection = o1.getSection().compareTo(o2.getSection());
		return bySection != 0 ? bySection : o1.getName().compareTo(o2.getName());
	}
}
