package jbook;

import belvalio.WindowConfiguration;

import trader.common.RestrictedWindowFactory;
import trader.common.SecondaryWindowSlot;
import trader.common.WindowScope;

/**
 * Makes the market depth (book) windows, for the users whose market data permits the deep book.
 */
public class MarketDepthFactory implements RestrictedWindowFactory, WindowScope {
    private final BookManager m_manager = new BookManager();

    /** Opens a new book window, whatever the view number. */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        m_manager.show(null);
    }
}
