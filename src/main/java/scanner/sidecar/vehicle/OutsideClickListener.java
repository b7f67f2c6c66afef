package scanner.sidecar.vehicle;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

/**
 * Listens for mouse releases outside the host while its button is toggled
 *
 */
class OutsideClickListener implements AWTEventListener {
	/** The owner to use */
	final HighlightHost owner;
	
	/**
	 * Initialize a new instance of this class
	 * @param owner	the owner to set
	 */
	OutsideClickListener(HighlightHost owner) {
		this.owner = owner;
	}
	
	/** 
	 * Event dispatched
	 */
	@Override
	public void eventDispatched(AWTEvent event) {
		// All dispatched AWT events arrive here; only mouse events are considered.
		if (!(event instanceof MouseEvent)) return;

		MouseEvent me = (MouseEvent) event;

		// Acts only on button releases, and only while the host's toggle button is toggled.
		if (me.getID() == MouseEvent.MOUSE_RELEASED && HighlightHost.getToggleButton(this.owner).isToggled()) {
			// Ignore releases inside the host
			Component popup = me.getSource() instanceof Component
					? SwingUtilities.getAncestorOfClass(this.owner.getClass(), (Component) me.getSource())
					: null;
			
			// A release counts as inside when its source's nearest ancestor of the owner's class
			// is the owner, or when the owner contains the source. Any other release queues the
			// toggle update.
			if (popup != this.owner &&
					!this.owner.containsComponent((Component) me.getSource())) {
				ErrorLog.invokeLater(new VisibilityUpdateTask(this)); 
			}
		}
	}
}
