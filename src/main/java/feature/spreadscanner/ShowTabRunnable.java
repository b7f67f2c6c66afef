/*
 * Brings the frame forward, activates the tab and restores the scanner's focus, then queues the
 * scanner's focus task through ErrorLog.invokeLater.
 */
package feature.spreadscanner;

import jutils.ErrorLog;

import trader.tab.MultiTabFrame;

class ShowTabRunnable implements Runnable {

	final MultiTabFrame tab;

	final SpreadScannerWindow scanner;

	ShowTabRunnable(SpreadScannerWindow scanner, MultiTabFrame tab) {
		this.scanner = scanner;
		this.tab = tab;
	}

	@Override
	public void run() {
		tab.toFront();
		tab.activateTab();
		SpreadScannerWindow.refreshTable(scanner);
		ErrorLog.invokeLater(scanner.createFocusRunnable());
	}

}
