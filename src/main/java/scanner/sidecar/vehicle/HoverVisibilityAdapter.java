package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * An adapter which changes visibility based on mouse entry
 */
final class HoverVisibilityAdapter extends MouseAdapter {
	/** The panel to use */
	final IconButton panel;

	/** Create a new instance with the specified panel */
	HoverVisibilityAdapter(IconButton panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// The panel is visible only while the pointer is over the component this adapter listens
		// to.
		this.panel.setVisible(true);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		this.panel.setVisible(false);
	}
}
