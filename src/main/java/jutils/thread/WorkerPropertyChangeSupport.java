package jutils.thread;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

/**
 * Property changes of a worker, always delivered on the Swing thread.
 */
class WorkerPropertyChangeSupport extends PropertyChangeSupport {
	private static final long serialVersionUID = 1L;

	WorkerPropertyChangeSupport(SwingWorker2 worker, Object source) {
		super(source);
	}

	@Override
	public void firePropertyChange(PropertyChangeEvent event) {
		if (SwingUtilities.isEventDispatchThread()) {
			super.firePropertyChange(event);
		} else {
			SwingUtilities.invokeLater(new PropertyChangeDispatch(this, event));
		}
	}
}
