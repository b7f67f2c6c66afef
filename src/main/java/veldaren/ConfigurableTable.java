package veldaren;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

/**
 * A table whose columns start at default widths, and which its owner refreshes and releases.
 */
public class ConfigurableTable extends JTable
{
    private final int[] m_defaultWidths;

    public ConfigurableTable(IContentProvider contentProvider, String name, TableModel model, int[] defaultWidths)
    {
        super(model);
        m_defaultWidths = defaultWidths;
        setName(name);
        applyDefaultWidths();
    }

    public ConfigurableTable(IContentProvider contentProvider, String name, TableModel model, TableColumnModel columnModel, int[] defaultWidths)
    {
        super(model, columnModel);
        m_defaultWidths = defaultWidths;
        setName(name);
        applyDefaultWidths();
    }

    @Override
    public void createDefaultColumnsFromModel()
    {
        super.createDefaultColumnsFromModel();
        applyDefaultWidths();
    }

    /**
     * Gives the columns their default widths; a width of 0 or less leaves the column alone.
     */
    private void applyDefaultWidths()
    {
        if (m_defaultWidths == null)
            return;
        TableColumnModel cm = getColumnModel();
        for (int i = 0; i < cm.getColumnCount() && i < m_defaultWidths.length; i++) {
            if (m_defaultWidths[i] > 0)
                cm.getColumn(i).setPreferredWidth(m_defaultWidths[i]);
        }
    }

    /**
     * Shows the data again.
     */
    public void refresh()
    {
        revalidate();
        repaint();
    }

    /**
     * Releases the table: it stops listening to its model.
     */
    public void release()
    {
        getModel().removeTableModelListener(this);
    }
}
