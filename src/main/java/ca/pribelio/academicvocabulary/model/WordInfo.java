/*
 * Plain holder for a word with its completion flag and score.
 */
package ca.pribelio.academicvocabulary.model;

public class WordInfo {
    public String word;
    public boolean completed;
    public int score;
}
