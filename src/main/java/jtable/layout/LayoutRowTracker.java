package jtable.layout;

import feature.rss.NewsServices;
import feature.rss.TagBatch;

import java.util.HashSet;
import java.util.Iterator;

import jclient.ClientRowVisitor;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ListenerRegistry;
import jclient.RowData;
import jclient.RowItem;

import jcolumn.Column;
import jcolumn.ColumnIds;
import jcolumn.Layout;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Tracks the contracts of the rows of a table while its layout contains one of the
 * tracked columns.
 */
public class LayoutRowTracker implements RowListener, DerivativeManagerHolder {

    protected static AppContext getSpeedHost() {
        return AppContext.getInstance();
    }

    /**
     * A layout holding any column whose id is in this set turns the attributes on. The set is
     * built once for the class, from ColumnIds.ignoredIds.
     */
    private static final HashSet<Integer> ignoredColumnIds = createIgnoredIds();
    private final TagBatch speedAttributes;
    private final ClientRowVisitor rowListener;

    public LayoutRowTracker() {
        // The batch belongs to this tracker and is created inactive. It is disabled again in
        // destroy().
        this.speedAttributes = createAttributes();
        this.rowListener = new RowRefreshHandler(this);
    }

    /**
     * @see NewsServices
     * @return the services holding the tracked attributes
     */
    private NewsServices settings() {
        return getSpeedHost().getServices().getNewsServices();
    }

    @Override
    public void onRowRemoved(RowItem rowItem) {
        // Rows without a contract, or with an untracked contract, are ignored.
        MarketDataContract rowLocals = rowItem.getContract();
        if (rowLocals == null)
            return;
        rowLocals = rowItem.getContract();
        if (!rowLocals.isTracked())
            return;
        rowLocals = rowItem.getContract();
        MarketDataContract speedRow = rowLocals;
        // The removal is handed to the host executor rather than done on the calling thread.
        getSpeedHost().getExecutor().execute(new RowRemovalTask(this, speedRow));
    }

    @Override
    public void onRowAdded(RowItem rowItem) {
        MarketDataContract rowLocals = rowItem.getContract();
        if (rowLocals == null)
            return;
        rowLocals = rowItem.getContract();
        if (!rowLocals.isTracked())
            return;
        rowLocals = rowItem.getContract();
        MarketDataContract speedRow = rowLocals;

        // The filter matches onRowRemoved. Adding the contract and refreshing the row happen in a
        // task handed to the host executor.
        getSpeedHost().getExecutor().execute(new RowAdditionTask(this, speedRow, rowItem));

    }

    @Override
    public void onLayoutChanged(Layout columnLayout, LayoutTable rowTable) {
        // whether the layout contains any of the tracked columns
        boolean applyAttributes = false;
        if (columnLayout != null) {
            // Null columns are skipped. A non-zero LayoutRowSet.guard aborts the whole method, so
            // attributes are neither applied nor rows visited.
            for (int rI = 0; rI < columnLayout.getColumnCount(); rI++) {
                Column column = columnLayout.getColumn(rI);
                if (LayoutRowSet.guard != 0)
                    return;
                if (column == null)
                    continue;
                if (ignoredColumnIds.contains(column.getId()))
                    applyAttributes = true;
            }
        }

        // Rows already on the table are fed through onRowAdded, so they are tracked without
        // waiting for an add notification.
        if (applyAttributes) {
            // Also register rows existing on the table
            Iterator<?> rows = rowTable.dataTableModel().getRows().iterator();
            while (rows.hasNext()) {
                RowData row = (RowData) rows.next();
                if (LayoutRowSet.guard != 0)
                    return;
                if (row instanceof RowItem) {
                    onRowAdded((RowItem) row);
                }
            }
        }
        // This runs on every layout change, so a layout without tracked columns disables the
        // attributes. The async flag is false.
        applyAttributes(applyAttributes, false);
        // Every row of the row model is then visited, and those with a tracked contract are
        // refreshed.
        ListenerRegistry.forEach(rowTable.getRowModel().getRows(), rowListener);
    }

    /**
     * Applies the tracked attributes.
     * 
     * @param enable
     *            whether the attributes are enabled
     * @param async
     *            passed on with the attributes
     */
    public void applyAttributes(boolean enable, boolean async) {
        settings().applyBatch(speedAttributes, enable, async);
    }

    /**
     * Enables or disables the current attributes.
     * 
     * @param enable
     *            The enabled state as of now.
     */
    public void setAttributesEnabled(boolean enable) {
        // This only flips the batch's own flag. Unlike applyAttributes, it does not go through the
        // news services.
        speedAttributes.setEnabled(enable);
    }

    /*
     * Returns the ids of the tracked columns.
     */
    private static HashSet<Integer> createIgnoredIds() {
        HashSet<Integer> ignoredIds = new HashSet<Integer>();
        for (int i : ColumnIds.ignoredIds) {
            ignoredIds.add(i);
        }
        return ignoredIds;
    }

    /**
     * Creates the collection of tracked attributes.
     * 
     * @return the new, inactive collection
     */
    private TagBatch createAttributes() {
        TagBatch attributes = settings().createBatch();
        attributes.setActive(false);
        return attributes;
    }

    @Override
    public void destroy() {
        // The batch is disabled through the services, but the contracts added to it are not
        // removed here.
        settings().setBatchEnabled(speedAttributes, false);
    }

    static TagBatch attributesOf(LayoutRowTracker _this) {
        return _this.speedAttributes;
    }

    static NewsServices settingsOf(LayoutRowTracker _this) {
        return _this.settings();
    }

}
