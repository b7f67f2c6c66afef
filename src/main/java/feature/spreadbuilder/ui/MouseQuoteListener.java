/*
 * Passes every quote click to the view's quote handler without reading the mouse event.
 */
package feature.spreadbuilder.ui;

import java.awt.event.MouseEvent;

import trader.common.quote.QuoteListener;

class MouseQuoteListener implements QuoteListener {
    final SpreadBuilderView view;

    MouseQuoteListener(SpreadBuilderView view) {
        this.view = view;
    }

    @Override
    public void onQuoteClick(MouseEvent e)
    {
        SpreadBuilderView.getQuoteHandler(view).handleQuoteClick();
    }
}
