package trader.common.quote;

import java.awt.event.MouseEvent;

/**
 * Is told when a quote is clicked.
 */
public interface QuoteListener
{
    void onQuoteClick(MouseEvent e);
}
