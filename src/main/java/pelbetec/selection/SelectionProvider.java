package pelbetec.selection;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;

import feature.group.GroupRegistry;

import trader.common.hotkey.HotkeyHandler;

/**
 * Selection of a window: the selected rows of the tables registered with it.
 */
public class SelectionProvider implements SelectionMode
{
    /** Provider of a window without selection support. */
    public static final SelectionProvider NONE = new SelectionProvider(null, Context.UNKNOWN);

    private final HotkeyHandler m_handler;
    private final Context m_context;
    private final Component m_component;
    private final List<JTable> m_tables = new CopyOnWriteArrayList<JTable>();
    private final List<SelectionListener> m_listeners = new CopyOnWriteArrayList<SelectionListener>();
    private final ListSelectionListener m_tableListener = e -> {
        if (!e.getValueIsAdjusting())
        {
            fireSelectionChanged();
        }
    };

    public SelectionProvider(HotkeyHandler handler, Context context)
    {
        this(handler, context, null);
    }

    public SelectionProvider(HotkeyHandler handler, Context context, Component component)
    {
        m_handler = handler;
        m_context = context == null ? Context.UNKNOWN : context;
        m_component = component;
    }

    public HotkeyHandler getHotkeyHandler()
    {
        return m_handler;
    }

    public Context getContext()
    {
        return m_context;
    }

    /**
     * @return the component the provider belongs to, null if not known
     */
    public Component getComponent()
    {
        return m_component;
    }

    /**
     * The registry hears each change of the selection of the provider's tables from now on.
     */
    public void setGroupRegistry(GroupRegistry registry)
    {
        addListener(registry);
    }

    /**
     * The listener hears each change of the selection of the provider's tables.
     */
    public void addListener(SelectionListener listener)
    {
        if (!m_listeners.contains(listener))
        {
            m_listeners.add(listener);
        }
    }

    public void removeListener(SelectionListener listener)
    {
        m_listeners.remove(listener);
    }

    /**
     * Tells the listeners the selection of the provider now.
     */
    public void fireSelectionChanged()
    {
        Selection selection = new Selection(getItems(), m_context, null, m_handler, null);
        for (SelectionListener listener : m_listeners)
        {
            listener.onSelectionChanged(selection);
        }
    }

    public void addTable(JTable table)
    {
        if (!m_tables.contains(table))
        {
            m_tables.add(table);
            table.getSelectionModel().addListSelectionListener(m_tableListener);
        }
    }

    public void removeTable(JTable table)
    {
        if (m_tables.remove(table))
        {
            table.getSelectionModel().removeListSelectionListener(m_tableListener);
        }
    }

    public List<JTable> getTables()
    {
        return m_tables;
    }

    /**
     * @return the registered table that has the focus, else the first one with selected rows,
     *         else EMPTY
     */
    public SelectableTable getSelection()
    {
        SelectableTable withRows = SelectableTable.EMPTY;
        for (JTable table : m_tables)
        {
            if (!(table instanceof SelectableTable))
            {
                continue;
            }
            if (table.hasFocus())
            {
                return (SelectableTable)table;
            }
            if (withRows == SelectableTable.EMPTY && table.getSelectedRowCount() > 0)
            {
                withRows = (SelectableTable)table;
            }
        }
        return withRows;
    }

    /**
     * @return the selected items, in the window group of the provider's component
     */
    public SelectionContext getSelectionContext()
    {
        return new SelectionContext(m_component == null ? null : SelectionGroups.getGroup(m_component), getItems());
    }

    @Override
    public SelectedItem[] getItems()
    {
        SelectedItem[] items = getSelection().getSelections(this);
        return items == null ? new SelectedItem[0] : items;
    }

    @Override
    public SelectionSource getSource()
    {
        return () -> this;
    }

    /**
     * Lets go of the registered tables.
     */
    public void destroy()
    {
        for (JTable table : m_tables)
        {
            removeTable(table);
        }
        m_listeners.clear();
    }
}
