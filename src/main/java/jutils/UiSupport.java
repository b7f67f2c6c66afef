package jutils;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Brings the user interface up to date after data that it shows has changed.
 */
public final class UiSupport {
	public static final UiSupport instance = new UiSupport();

	private UiSupport() {
	}

	/** Repaints every window that is showing, later on the Swing thread. */
	public void update() {
		SwingUtilities.invokeLater(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing()) {
					w.repaint();
				}
			}
		});
	}

	/** Replays the mouse event to the tooltip manager, so that the tooltip shows the new data. */
	public static void handle(final MouseEvent event) {
		if (event != null) {
			SwingUtilities.invokeLater(() -> ToolTipManager.sharedInstance().mouseMoved(event));
		}
	}
}
