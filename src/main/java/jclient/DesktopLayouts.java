package jclient;

import jcolumn.ArLayout;

import trader.qx.QuoteMatrixLayoutMgr;

/**
 * The column layouts that the pages of a desktop share.
 */
public class DesktopLayouts {
    private final ArLayout m_quoteMatrixLayouts = new QuoteMatrixLayoutMgr();

    /** The layouts of the quote matrix pages, the watchlists among them. */
    public ArLayout getQuoteMatrixLayoutMgr() {
        return m_quoteMatrixLayouts;
    }
}
