package feature.partitions;

import feature.combo.position.ComboPosition;

import talrenex.OrderPreview;
import talrenex.ValueEntry;

/**
 * Classifies orders, positions and entries for display.
 */
public interface PositionFilter {
    /**
     * One DesktopEntry instance shared by every user of the default.
     */
    PositionFilter DEFAULT_FILTER = new DesktopEntry();

    IPortfolioPositionFilter.FilterStatus statusOfOrder(OrderPreview preview);

    IPortfolioPositionFilter.FilterStatus statusOfPosition(ComboPosition position);

    IPortfolioPositionFilter.FilterStatus statusOfEntry(ValueEntry filtered);
}
