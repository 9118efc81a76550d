/*
 * One-method hook that ListenerList calls once for each registered listener.
 */
package ca.pribelio.academicvocabulary.comm;

public interface Callback {
	void onEvent(Object obj);
}
