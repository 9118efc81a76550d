package ca.pribelio.academicvocabulary.comm.indexlistview;

import java.text.Normalizer;

/**
 * Turns a word into the plain letters it sorts and filters by: accents are dropped, so "café"
 * gives "cafe".
 */
public class TextConverter {
	private static TextConverter instance;

	public static synchronized TextConverter getInstance() {
		if (instance == null) {
			instance = new TextConverter();
		}
		return instance;
	}

	public String convert(String word) {
		return Normalizer.normalize(word, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
