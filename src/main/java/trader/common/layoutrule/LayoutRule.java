package trader.common.layoutrule;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientContext;

import jtable.row.RowModel;

/**
 * The rule that lays out the rows of a table model. A rule follows its model until it is
 * released; refreshing it lays the rows out again.
 */
public class LayoutRule
{
    /** The rule that lays rows out as the model holds them. */
    public static final LayoutRule DEFAULT = new LayoutRule(null);

    private final RowModel m_model;
    private boolean m_released;

    private LayoutRule(RowModel model)
    {
        m_model = model;
    }

    public static LayoutRule create(RowModel model)
    {
        return new LayoutRule(model);
    }

    /** Stops following the model. */
    public void release()
    {
        m_released = true;
    }

    /** Lays the rows of the model out again. */
    public void refresh()
    {
        if (!m_released && m_model != null) {
            m_model.fireTableDataChanged();
        }
    }

    /** The rows of the model in the order that they are laid out; none without a model. */
    public List<ClientContext> getRows()
    {
        List<ClientContext> rows = new ArrayList<ClientContext>();
        if (m_model != null) {
            for (int i = 0; i < m_model.getRowCount(); i++) {
                rows.add(m_model.getRow(i));
            }
        }
        return rows;
    }

    public void dispose()
    {
        release();
    }
}
