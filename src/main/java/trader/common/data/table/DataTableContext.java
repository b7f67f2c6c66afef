package trader.common.data.table;

import java.util.Observable;
import java.util.Observer;

import javax.swing.table.DefaultTableColumnModel;

import jcolumn.Layout;

import jtable.layout.LayoutPeer;

/**
 * The column layout of a data table and the peer that chose it. It follows the layout: each
 * change of the layout refreshes the table's columns, until the context is detached. It is the
 * column model of the table that shows the layout.
 */
public class DataTableContext extends DefaultTableColumnModel implements Observer
{
    private final Layout m_layout;
    private final LayoutPeer m_peer;

    public DataTableContext(Layout layout, LayoutPeer peer)
    {
        m_layout = layout;
        m_peer = peer;
        if (layout != null)
        {
            layout.addLayoutObserver(this);
        }
    }

    public Layout getLayout()
    {
        return m_layout;
    }

    public LayoutPeer getPeer()
    {
        return m_peer;
    }

    /** Gives the columns of the layout their places in the table again. */
    public void refreshLayout()
    {
        if (m_layout != null)
        {
            m_layout.applyIndexColumns();
        }
    }

    /** Stops following the layout. */
    public void detach()
    {
        if (m_layout != null)
        {
            m_layout.removeLayoutObserver(this);
        }
    }

    @Override
    public void update(Observable source, Object layout)
    {
        refreshLayout();
    }
}
