package feature.performance.portfolio;

import javax.swing.event.TableModelListener;

/**
 * The performance figures of a portfolio page. EMPTY stands for a page that shows none: it hears
 * no table and tells no listener; a PortfolioCalculator does the work.
 */
public class PortfolioPerformance {

    public static final PortfolioPerformance EMPTY = new PortfolioPerformance();

    private static final TableModelListener NO_TABLE_LISTENER = e -> { };

    /** Whether this is the EMPTY placeholder. */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    /** Starts or stops following the tables. The placeholder follows none. */
    public void setActive(boolean active) {
    }

    /** Sets the listener that hears the events of the calculation. The placeholder has none. */
    public void setListener(PerformanceListener listener) {
    }

    /** Starts a new calculation with no figures. */
    public void init() {
    }

    /** The listener that goes on the tables whose rows the figures are calculated from. */
    public TableModelListener getTableListener() {
        return NO_TABLE_LISTENER;
    }

    /** Stops the calculation for good. */
    public void destroy() {
    }
}
