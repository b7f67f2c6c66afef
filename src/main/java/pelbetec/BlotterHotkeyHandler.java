/*
 * Hotkey handler that opens a report for any quote ReportTraderAction identifies as a report, and
 * otherwise opens the blotter for that quote.
 */
package pelbetec;

import feature.blotter.BlotterLauncher;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

final class BlotterHotkeyHandler implements OrderItemHandler {
	@Override
	public void execute(HotkeyHandler st, Quote quote, HotkeySelection selection) {
		if (ReportTraderAction.isReport(quote)) {
			ReportTraderAction.openReport(quote);
			return;
		}
		BlotterLauncher.open(quote);
	}
}
