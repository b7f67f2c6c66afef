/*
 * Runnable that fires an already-built PropertyChangeEvent through a WorkerPropertyChangeSupport,
 * on whatever thread runs it.
 */
package jutils.thread;

import java.beans.PropertyChangeEvent;

class PropertyChangeDispatch implements Runnable {
	final PropertyChangeEvent event;
	final WorkerPropertyChangeSupport target;

	PropertyChangeDispatch(WorkerPropertyChangeSupport target, PropertyChangeEvent event) {
		this.target = target;
		this.event = event;
	}

	public void run() {
		target.firePropertyChange(event);	
	}
}
