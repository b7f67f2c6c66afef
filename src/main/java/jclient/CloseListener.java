/*
 * An action listener that hides its popup dialog, keeping the dialog so it can be shown again.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
	final PopupDialog f;
	CloseListener(PopupDialog f) { this.f = f; }
	@Override
	public void actionPerformed(ActionEvent e) { f.setVisible( false); }
}
