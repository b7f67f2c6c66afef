/*
 * Window listener that closes its selector popup through SelectorPopup.closePopup as soon as the
 * window starts closing.
 */
package trader.option.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the selector popup when its window is closing.
 */
class WindowCloseHandler extends WindowAdapter {

	final ChainFilterButton sourceFrame;
	final SelectorPopup owner;

	WindowCloseHandler(SelectorPopup selectorPopup,ChainFilterButton instr) {
		owner   = selectorPopup;
		sourceFrame =instr;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		SelectorPopup.closePopup(owner);
	}
}
