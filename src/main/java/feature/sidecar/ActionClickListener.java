package feature.sidecar;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** Events trigger from mouse click */
class ActionClickListener extends MouseAdapter {
	private final ActionListener listener;
	private final boolean enable;
	private final ListBasePanel owner;

	/**
	 * With requestEnable false, clicks are ignored while the window state is 0.
	 */
	ActionClickListener(ListBasePanel panel, ActionListener listener, boolean requestEnable) {
		this.owner = panel;
		this.listener = listener;
		this.enable = requestEnable;
	}

	@Override
	public void mouseReleased(MouseEvent click) {
		// Only left-button releases act, and only when a listener is set. While the state is 0,
		// the click is also dropped when the listener is not enabled.
		int state = ListBaseSidecarWindow.state;
		if (!SwingUtilities.isLeftMouseButton(click) || this.listener == null ||
			((state == 0) && !this.enable)) {
			return;
		}
		this.listener.actionPerformed(null);
	}
}
