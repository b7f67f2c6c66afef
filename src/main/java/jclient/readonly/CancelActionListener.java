/*
 * Turns an action event, such as the Escape key bound in TradingLoginWindow.activate, into a
 * cancel on the window's login panel.
 */
package jclient.readonly;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
	final TradingLoginWindow window;

	CancelActionListener(TradingLoginWindow window) {
		this.window = window;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TradingLoginWindow.panelOf(this.window).onCancel();
	}
}
