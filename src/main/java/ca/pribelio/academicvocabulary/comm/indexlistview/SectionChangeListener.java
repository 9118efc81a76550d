package ca.pribelio.academicvocabulary.comm.indexlistview;

/**
 * Called with the letter touched on a SideBar.
 */
public interface SectionChangeListener {
	void onSectionChanged(String s);
}
