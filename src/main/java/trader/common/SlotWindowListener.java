package trader.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frees a window slot when the frame in it is closed.
 */
class SlotWindowListener extends WindowAdapter {
	final SecondaryWindowSlot slot;

	SlotWindowListener(SecondaryWindowSlot slot) {
		this.slot = slot;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		slot.setFrame(null);
	}
}
