package scanner.sidecar.vehicle;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/***
 * Forwards left mouse button releases to an action listener
 *
 */
final class LeftClickAdapter extends MouseAdapter {
	/** The listener to use */
	final ActionListener listener;

	/**
	 * Create a new instance of this class
	 */
	LeftClickAdapter(ActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void mouseReleased(MouseEvent e ) {
		// Only left-button releases are forwarded. The listener receives a null event, so it must
		// not read it.
		if (SwingUtilities.isLeftMouseButton(e) && this.listener != null) {
			this.listener.actionPerformed(null);
		}
	}
}
