package feature.watchlist;

import jutils.ErrorLog;

import trader.qx.MatrixTableModel;
import trader.qx.QuoteMatrixContent;

/**
 * What a new watchlist content changes in the quote matrix that shows it, compared when the
 * content arrives.
 */
public class WatchlistUpdate {
    private final boolean headerChanged;
    private final boolean columnsChanged;
    private final boolean contentChanged;
    private final boolean rowsChanged;

    public WatchlistUpdate(MatrixTableModel model, QuoteMatrixContent content) {
        final QuoteMatrixContent current = model.getContent();
        contentChanged = current != content;
        headerChanged = current == null || !ErrorLog.areEqual(current.getHeader(), content.getHeader());
        columnsChanged = !ErrorLog.equal(model.getColumnContents(), content.getColumns());
        rowsChanged = model.getRowCount() != content.getRowCount();
    }

    public boolean headerChanged() {
        return headerChanged;
    }

    public boolean columnsChanged() {
        return columnsChanged;
    }

    public boolean contentChanged() {
        return contentChanged;
    }

    public boolean rowsChanged() {
        return rowsChanged;
    }
}
