/*
 * Holds listeners and runs a Callback on each of them.
 */
package ca.pribelio.academicvocabulary.comm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ListenerList {

	private List listeners;

	public ListenerList() {
		listeners = new ArrayList();
	}

	public void dispatch(Callback callback) {
		// Iterates over a copy, so a listener added during dispatch cannot break the loop and is
		// first called on the next dispatch.
		ArrayList copy = new ArrayList(listeners);
		// The work is done in the loop's update step, which calls onEvent with each listener; the
		// loop body is empty.
		for (Iterator iterator = copy.iterator(); iterator.hasNext(); callback
				.onEvent(iterator.next()))
			;
	}

	public void add(Object listener) {
		listeners.add(listener);
	}
}
