package pelbetec.selection;

import javax.swing.JTable;

import feature.group.GroupRegistry;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection of one table of a window; while it is disabled, its listeners hear nothing.
 */
public class TableSelectionProvider extends SelectionProvider
{
    private volatile boolean m_enabled = true;

    public TableSelectionProvider(HotkeyHandler handler, Context context, JTable table)
    {
        super(handler, context, table);
        addTable(table);
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
    }

    /**
     * The window group of the registry follows the selection of the table from now on.
     */
    public void register(GroupRegistry registry)
    {
        addListener(registry);
    }

    public void unregister(GroupRegistry registry)
    {
        removeListener(registry);
    }

    @Override
    public void fireSelectionChanged()
    {
        if (m_enabled)
        {
            super.fireSelectionChanged();
        }
    }
}
