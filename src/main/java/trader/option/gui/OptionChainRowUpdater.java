/*
 * Keeps overline components in step with an option chain table whose rows each hold two sides.
 * updateRows walks the clamped row range, fetches both sides from the OptionModel and hands each
 * to processRow. On the event dispatch thread processRow calls updateRow; on other threads it only
 * schedules a later update of the range. updateRow finds, creates, places, attaches or removes the
 * side's overline through the OptionOverlineModel. The table is resized and repainted once if any
 * side reported a change.
 */
package trader.option.gui;

import java.awt.Component;

import javax.swing.SwingUtilities;

import feature.mdbuttons.OverlineSupport;
import jclient.AppContext;
import jclient.ClientContext;
import jtable.basic.RowTable;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineComponent;
import jtable.overline.OverlineModel;
import trader.common.data.table.RecordTableModel;
import trader.common.data.table.TableLayoutModel;
import trader.option.data.OptionModel;
import trader.option.data.OptionOverlineModel;

public class OptionChainRowUpdater<R extends TableRow> extends OverlineSupport<R> {
    private static AppContext appContext() {
        return AppContext.getInstance();
    }

    public OptionChainRowUpdater(RowTable<R> table, OverlineModel<R> overlineModel) {
        super(table, overlineModel);
    }

    @Override
    protected boolean updateRow(int row, R rowData, boolean existing) {
        // Starts from isForced, so a forced pass reports a change even when no overline work
        // happens below.
        boolean result = isForced();

        OptionOverlineModel overlineModel = (OptionOverlineModel) getOverlineModel();
        RecordTableModel recordModel = (RecordTableModel) getDataModel();
        TableLayoutModel layoutModel = (TableLayoutModel) getLayoutModel();

        if (OptionChainTable.flowFlag) {
            return rowData.isActive();
        }
        // Inactive sides get no overline work and report only the forced flag.
        if (rowData.isActive()) {
            // An existing overline is looked up, otherwise a new one is created. A null result
            // from either leaves the result as isForced set it.
            OverlineComponent overline = existing ? overlineModel.findOverline(getDataModel(), rowData) : overlineModel.createOverline(getDataModel(), rowData);
            if (overline != null) {
                if (row >= 0) {
                    if (existing) {
                        // An existing overline is repositioned, using the size
                        // overlineModel.measure computes for the row's record entry.
                        result = placeOverline(row, overline, overlineModel.measure(getTable(), recordModel, layoutModel, recordModel.getEntry((ClientContext) rowData)));
                    } else {
                        // A new overline is attached to the row data rather than placed at a row.
                        result = attachOverline(rowData, overline);
                    }
                } else {
                    // A negative row means the row is gone: drop its overline.
                    getTable().remove((Component) overline);
                    getOverlineModel().removeOverline(rowData);
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void updateRows(int firstRow, int lastRow) {
        int rowCount = getTable().getSourceModel().getRowCount();
        if (OptionChainTable.flowFlag) {
            if (rowCount != 0)
                getTable().resizeAndRepaint();
            return;
        }

        boolean changed = false;
        // With no rows nothing is visited and no repaint happens.
        if (rowCount > 0) {
            boolean onEventThread = SwingUtilities.isEventDispatchThread();
            // Both bounds are clamped to the last row. With 5 rows and the range 3..9, rows 3 and
            // 4 are visited; with the range 7..9 only row 4 is visited.
            for (int row = Math.min(firstRow, rowCount - 1); row <= Math.min(lastRow, rowCount - 1); ++row) {
                OptionModel model = (OptionModel) getDataModel();

                // Each option chain row holds two sides, both of which may carry an overline.
                TableRow firstSide = (TableRow) model.getRow(row, true);
                if (firstSide != null) {
                    changed = processRow(changed, onEventThread, row, (R) firstSide, firstRow, lastRow);
                }
                TableRow secondSide = (TableRow) model.getRow(row, false);
                if (secondSide != null) {
                    changed = processRow(changed, onEventThread, row, (R) secondSide, firstRow, lastRow);
                }
            }
        }

        // One repaint for the whole range, and only when some side reported a change.
        if (changed)
            getTable().resizeAndRepaint();
    }

    private boolean processRow(boolean changed, boolean onEventThread, int row, R rowData, int firstRow, int lastRow) {
        // Read before any update, so updateRow knows whether to look up an existing overline or
        // create one.
        boolean existing = getOverlineModel().hasOverline(rowData);
        if (OptionChainTable.flowFlag) {
            return onEventThread;
        }
        if (!onEventThread) {
            // Off the event thread only queue an update of the range.
            if (rowData.isActive())
                scheduleUpdate(firstRow, lastRow);
            return changed;
        }
        // updateRow is evaluated before the OR, so it still runs when an earlier side has already
        // reported a change.
        return updateRow(row, rowData, existing) || changed;
    }
}
