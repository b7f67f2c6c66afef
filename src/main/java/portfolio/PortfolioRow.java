package portfolio;

import talrenex.calc.CalcContext;

/**
 * A row of the portfolio positions, valued on a basis, live or frozen.
 */
public interface PortfolioRow {

    double value(Object basis, boolean frozen, CalcContext context);
}
