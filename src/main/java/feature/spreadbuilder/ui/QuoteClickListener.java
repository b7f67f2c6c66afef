package feature.spreadbuilder.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import trader.common.quote.QuoteListener;

/**
 * Passes clicks on the panel to the quote listener that the panel was given, if any.
 */
class QuoteClickListener extends MouseAdapter {
	final SpreadBuilderPanel panel;

	QuoteClickListener(SpreadBuilderPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		QuoteListener listener = SpreadBuilderPanel.getQuoteListener(panel);
		if (listener != null) {
			listener.onQuoteClick(e);
		}
	}
}
