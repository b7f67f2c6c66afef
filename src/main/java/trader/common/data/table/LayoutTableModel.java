package trader.common.data.table;

import jclient.ClientContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.layout.LayoutPeer;

/**
 * A data table model whose columns are those of a layout, for the page that it works for.
 */
public class LayoutTableModel extends DataTableModel {
    private static final long serialVersionUID = 1L;

    private final Layout m_layout;
    private final TablePeer m_peer;
    private final LayoutPeer m_layoutPeer;

    public LayoutTableModel(Layout layout, TablePeer peer, LayoutPeer layoutPeer) {
        m_layout = layout;
        m_peer = peer;
        m_layoutPeer = layoutPeer;
    }

    @Override
    public Layout getLayout() {
        return m_layout;
    }

    public TablePeer getPeer() {
        return m_peer;
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        Columns columns = getLayoutColumns();
        return columns == null || col < 0 || col >= columns.size() ? null : columns.get(col);
    }
}
