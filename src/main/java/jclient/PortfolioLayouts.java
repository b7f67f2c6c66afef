package jclient;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;

/**
 * The column layouts of the portfolio pages of a desktop.
 */
public class PortfolioLayouts {

    /** The layout of the sparse table above the portfolio's positions. */
    public Layout sparseLayout() {
        return BaseColumnSpec.PORTFOLIO_SPARSE.layout();
    }
}
