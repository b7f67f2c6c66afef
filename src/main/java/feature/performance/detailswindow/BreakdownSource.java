package feature.performance.detailswindow;

import java.util.List;

import feature.ui.breakdownchart.BreakdownItem;

/**
 * Breaks the rows of a breakdown down into the items of a chart.
 */
public interface BreakdownSource {

    /**
     * @return false when the source has no breakdown to give
     */
    boolean isAvailable();

    /**
     * @param rows the rows to break down
     * @param grouping the most items that the breakdown holds
     * @return the items, never null
     */
    List<? extends BreakdownItem> getBreakdown(BreakdownRows rows, int grouping);
}
