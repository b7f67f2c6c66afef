package trader.qx;

import java.awt.event.ActionEvent;

import pelbetec.selection.Context;

import trader.action.TraderAction;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;

/**
 * Opens a quote matrix with an empty watchlist in the active tabbed window, or in a new window.
 */
class QuoteMatrixAction extends TraderAction {

	QuoteMatrixAction() {
		super(TimeTagLabels.QUOTE_MATRIX, null);
	}

	@Override
	public void handleAction(final ActionEvent event) {
		final String title = TimeTagLabels.QUOTE_MATRIX.text();
		final QuoteMatrixTab tab = new QuoteMatrixTab(
				new QuoteMatrixContent(1, title, QuoteMatrixContent.Type.ORDINAL), Context.QUOTE_MATRIX_PAGE);
		MultiTabFrame frame = getWindow();
		if (frame == null) {
			frame = new MultiTabFrame(title);
			frame.setSize(640, 480);
		}
		frame.addTab(tab.getContractPanel(), TabPlacement.DEFAULT);
		frame.setVisible(true);
	}
}
