package feature.performance.detailswindow;

import feature.performance.BreakdownRow;

/**
 * The rows of a breakdown: each row is a share with its name, and the detail model breaks the
 * rows down into the items of a chart.
 */
public interface BreakdownRows {

    BreakdownSource getDetailModel();

    int getRowCount();

    BreakdownRow getRow(int row);

    /**
     * Drops what was computed from the rows, so that it is computed again.
     */
    void invalidate();

    void addObserver(RowObserver observer);

    void removeObserver(RowObserver observer);
}
