package veldaren.table.sparse;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import jclient.Quote;

/**
 * A table whose cells are drawn by an aggregate renderer. Its rows either fill its width or keep
 * the width of their columns, aligned left.
 */
public class SparseTable extends JTable
{
    /**
     * How the rows of the table use its width.
     */
    public enum ElasticRowMode
    {
        /** The columns keep their widths and start at the left. */
        LEFT_ALIGNED,
        /** The columns share the whole width. */
        FILL
    }

    private final AggregateCellRenderer m_renderer;
    private Quote m_quote = Quote.EMPTY;

    public SparseTable(Object source, Object dataModel, AggregateCellRenderer renderer)
    {
        if (dataModel instanceof TableModel)
            setModel((TableModel) dataModel);
        m_renderer = renderer != null ? renderer : new AggregateCellRenderer(false);
        setDefaultRenderer(Object.class, m_renderer);
    }

    /**
     * The rows show the quote from now on.
     */
    public void update(Quote quote)
    {
        m_quote = quote != null ? quote : Quote.EMPTY;
        if (getModel() instanceof AbstractTableModel)
            ((AbstractTableModel) getModel()).fireTableDataChanged();
        repaint();
    }

    /**
     * The quote that the rows show.
     */
    public Quote getQuote()
    {
        return m_quote;
    }

    public AggregateCellRenderer getRenderer()
    {
        return m_renderer;
    }

    /**
     * Selected cells of a sparse table take the table's selection colors.
     */
    public boolean useSelectionColors()
    {
        return true;
    }

    public void setElasticRowMode(ElasticRowMode mode)
    {
        setAutoResizeMode(mode == ElasticRowMode.FILL ? AUTO_RESIZE_ALL_COLUMNS : AUTO_RESIZE_OFF);
    }
}
