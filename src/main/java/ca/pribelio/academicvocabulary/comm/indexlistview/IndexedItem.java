package ca.pribelio.academicvocabulary.comm.indexlistview;

/**
 * One word of the indexed list, with its letter section and score.
 */
public class IndexedItem {
	private String name;
	private String section;
	private int score;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
