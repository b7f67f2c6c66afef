/*
 * AWT-wide listener that passes focus events to the quote matrix table's focus handler, unwrapping
 * a FocusRedirectEvent to its inner FocusEvent; other events are ignored.
 */
package trader.qx;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;

import feature.desktop.FocusRedirectEvent;

class TableEventListener implements AWTEventListener {

	final QuoteMatrixTable table;

	TableEventListener(final QuoteMatrixTable table) {
		this.table = table;
	}

	@Override
	public void eventDispatched(final AWTEvent event) {
		final boolean guard = FlowGuard.enabled;
		// A plain FocusEvent is handled and returns, so the redirect check runs only for other
		// event types.
		boolean matched = event instanceof FocusEvent;
		if (!guard) {
			if (matched) {
				QuoteMatrixTable.handleFocusEvent(table, (FocusEvent) event);
				return;
			}
			matched = event instanceof FocusRedirectEvent;
		}
		if (matched) {
			QuoteMatrixTable.handleFocusEvent(table, ((FocusRedirectEvent) event).getFocusEvent());
		}
	}

}
