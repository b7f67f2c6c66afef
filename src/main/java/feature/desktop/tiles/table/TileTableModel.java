package feature.desktop.tiles.table;

import jclient.PageModel;

import jcolumn.Layout;

import jtable.layout.TableLayoutMode;

import pelbetec.selection.Context;

/**
 * The rows of a table shown in a desktop tile, laid out by the layout it is made with. A tile's
 * table is a flat list that asks the server for its rows, shown in full size, unless a subclass
 * says otherwise.
 */
public abstract class TileTableModel extends PageModel {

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
}
