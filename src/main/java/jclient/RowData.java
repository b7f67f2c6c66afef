package jclient;

import jcolumn.Layout;
import jtable.row.RowModel;
import jtable.row.SortKey;

/**
 * A row of a table model with its own id, the layout it is shown with, the group it is sorted
 * into and the position it holds.
 */
public class RowData extends ClientContext implements RowItem {
    private static int s_nextRowId;

    private final int m_rowId;
    private volatile SortKey m_groupKey;
    private volatile Layout m_layout;
    private volatile double m_position;
    private volatile boolean m_open;

    public RowData(Object owner) {
        super(owner);
        synchronized (RowData.class) {
            m_rowId = ++s_nextRowId;
        }
    }

    /** Rows that are null cannot be selected. */
    public static boolean isSelectable(RowData row) {
        return row != null && row.isSelectable();
    }

    public int getRowId() {
        return m_rowId;
    }

    public int getId() {
        return getContract().getConid();
    }

    public Contract2 getRowContract() {
        return getContract();
    }

    /** The account that the row is grouped under; none unless the row stands for an account. */
    public Contract2 getAccount() {
        return null;
    }

    /** A filler row only takes up space: it shows no data. */
    public boolean isFiller() {
        return false;
    }

    public boolean hasQuote() {
        return getQuote() != null;
    }

    public SortKey getGroupKey() {
        return m_groupKey;
    }

    public void setGroupKey(SortKey key) {
        m_groupKey = key;
    }

    public Layout getLayout() {
        return m_layout;
    }

    public void setLayout(Layout layout) {
        m_layout = layout;
    }

    public RowModel getOwnerModel() {
        return getRowModel();
    }

    public double getPosition() {
        return m_position;
    }

    public void setPosition(double position) {
        m_position = position;
    }

    /** A frozen row shows the frozen quote; other rows show the live one. */
    public TopView getViewFor(ContractInfo info) {
        return getTopView();
    }

    /** True when the row's group is open. */
    public boolean isOpen() {
        return m_open;
    }

    public void setOpen(boolean open) {
        m_open = open;
    }

    /** Detaches the row from its node; it is placed again on the next grouping. */
    public void resetNode() {
        setNode(null);
        m_open = false;
    }
}
