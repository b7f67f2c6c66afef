package jclient;

import jcolumn.ArLayout;

import trader.qx.QuoteMatrixLayoutMgr;

/**
 * The column layouts that the pages of a desktop share.
 */
public class DesktopLayouts {
    private final ArLayout m_quoteMatrixLayouts = new QuoteMatrixLayoutMgr();
    private final PortfolioLayouts m_portfolioLayouts = new PortfolioLayouts();

    /** The layouts of the quote matrix pages, the watchlists among them. */
    public ArLayout getQuoteMatrixLayoutMgr() {
        return m_quoteMatrixLayouts;
    }

    /** The layouts in use: those of this desktop. */
    public DesktopLayouts current() {
        return this;
    }

    /** The layouts of the portfolio pages. */
    public PortfolioLayouts portfolio() {
        return m_portfolioLayouts;
    }
}
