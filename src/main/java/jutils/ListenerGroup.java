package jutils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subscriptions kept together, so that they can all be destroyed at once.
 */
public class ListenerGroup {
	private final List<Object> members = new CopyOnWriteArrayList<Object>();

	public void add(Object member) {
		members.add(member);
	}

	/** Destroys every member and forgets them. */
	public void destroy() {
		for (Object m : members) {
			ErrorLog.destroy(m);
		}
		members.clear();
	}
}
