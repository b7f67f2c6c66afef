package feature.desktop.tiles.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.PageOptions;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

import pelbetec.selection.Context;

/**
 * The rows of a table shown in a desktop tile, laid out by the layout it is made with. A tile's
 * table is a flat list that asks the server for its rows, shown in full size, unless a subclass
 * says otherwise.
 */
public abstract class TileTableModel extends PageModel {

    private volatile boolean m_tileActive = true;

    protected TileTableModel(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
    }

    /** True when the rows form a tree. */
    public boolean isTree() {
        return false;
    }

    /** True when rows may be grouped. */
    public boolean allowsGrouping() {
        return false;
    }

    /** The selection context of the rows, which decides the actions they offer. */
    public Context getContext() {
        return Context.UNKNOWN;
    }

    /** True when the rows are built here and not requested from the server. */
    public boolean isLocalOnly() {
        return false;
    }

    /** True for the compact row height of small tiles. */
    public boolean isCompact() {
        return false;
    }

    /** What the user may do with the rows. */
    public PageOptions options() {
        return pageOptions();
    }

    /** The layout that the rows are shown in now. */
    public Layout currentLayout() {
        return getLayout();
    }

    /** The session that the table belongs to. */
    public AppContext context() {
        return AppContext.getInstance();
    }

    /** The tile of the table became active or inactive; an inactive tile shows its rows lighter. */
    public void setTileActive(boolean active) {
        m_tileActive = active;
        fireTableDataChanged();
    }

    @Override
    public Color adjust(Color color) {
        return m_tileActive ? color : BrightnessUtil.brighten(color);
    }

    /** The table leaves the session's registry of tables. */
    @Override
    public void destroy() {
        context().tableRegistry().remove(this);
        super.destroy();
    }

    /** The columns of the layout changed: the table lays them out anew. */
    public void applyLayout(Layout layout) {
        relayout();
    }

    /** The row that shows the contract, or null. */
    public ClientContext findRow(MarketDataContract contract) {
        if (MarketDataContract.isEmpty(contract)) {
            return null;
        }
        for (int i = 0; i < getRowCount(); i++) {
            ClientContext row = getRow(i);
            if (row != null && !MarketDataContract.isEmpty(row.getContract()) && row.getContract().conid() == contract.conid()) {
                return row;
            }
        }
        return null;
    }

    @Override
    public void prepareRow(JTable table, Component c, ClientContext row, Column column, int tableRow, int tableColumn, boolean selected, boolean focus) {
        decorateCell(table, c, row, column, tableRow, tableColumn, selected, focus);
    }

    /** Styles the cell's component for the row and column. */
    public void decorateCell(JTable table, Component c, ClientContext row, Column column, int tableRow, int tableColumn, boolean selected, boolean focus) {
        super.prepareRow(table, c, row, column, tableRow, tableColumn, selected, focus);
    }

    @Override
    protected boolean drawAlternatingRow(Component component, ClientContext row, int tableRow, int tableColumn, boolean selected) {
        return shouldHighlight(component, row, tableRow, tableColumn, selected);
    }

    /** True when the row's cell is shaded as an alternating row, which it then is. */
    protected boolean shouldHighlight(Component component, ClientContext row, int tableRow, int tableColumn, boolean selected) {
        return super.drawAlternatingRow(component, row, tableRow, tableColumn, selected);
    }
}
