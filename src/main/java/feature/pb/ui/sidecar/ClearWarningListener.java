/*
 * Action listener that clears the sidecar warning message; the clearing is posted to the Swing
 * event thread with invokeLater instead of run inline.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ClearWarningListener implements ActionListener {

	ClearWarningListener(BacktestingOrderSidecar btSidecar) {
		controller = btSidecar;
	}

	final BacktestingOrderSidecar controller;

	@Override
	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new ClearFilterRunnable(this));
	}
}
