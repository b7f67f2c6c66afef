/*
 * Observable that also indexes its observers by key, so an observer can be looked up or removed by
 * key. deleteObservers clears both the observer list and the key map.
 */
package jutils;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public class KeyedObservable extends Observable {
	@Override
	public void deleteObservers() {
		super.deleteObservers();
		observersByKey.clear();
	}

	public Observer getObserver(Object key) {
		return observersByKey.get(key);
	}

	public void putObserver(Object key, Observer observer) {
		// Putting under an existing key replaces the map entry but leaves the earlier observer
		// registered.
		observersByKey.put(key, observer);
		addObserver(observer);
	}

	public void removeObserver(Object key) {
		Observer observer = getObserver(key);
		if (ErrorLog.guard || observer != null) {
			super.deleteObserver(observer);
			observersByKey.remove(key);
		}
	}

	private Hashtable<Object, Observer> observersByKey = new Hashtable<>();
}
