/*
 * For each quote the save strategy applies to, appends an optional-details row to a panel and
 * records the quote in a shared list, keeping the two in the same order.
 */
package trader.order.confirm;

import java.util.List;

import javax.swing.JPanel;

import jclient.OrderSaveStrategy;
import jclient.Quote;
import jutils.ValueCallback;

import trader.common.tag.TimeTagLabels;

class OptionalDetailsAdder implements ValueCallback<Quote> {
	final OrderSaveStrategy filter;
	final JPanel panel;
	final List added;
	final OrderDetailsPanel detailsPanel;

	OptionalDetailsAdder(OrderDetailsPanel detailsPanel,
			OrderSaveStrategy filter, JPanel panel, List added) {
		this.detailsPanel = detailsPanel;
		this.filter = filter;
		this.panel = panel;
		this.added = added;
	}

	@Override
	public void accept(Quote quote) {
		// Quotes the filter rejects change neither the panel nor the list. The row uses the
		// optional-details label rather than the plain details label.
		if (this.filter.appliesTo(quote)) {
			final boolean proceed = !ConfirmState.inverted;
			if (proceed) {
				this.panel
						.add(OrderDetailsPanel.createRow(this.detailsPanel, quote,
								TimeTagLabels.OPTIONAL_DETAILS_LABEL, false));
				this.added.add(quote);
			}
		}
	}
}
