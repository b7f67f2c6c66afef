package pelbetec.selection;

import java.awt.Component;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selections of the parts of a window, in order: the selection of the window is that of the
 * first part that has selected items.
 */
public class SelectionChain extends SelectionProvider
{
    private final List<SelectionMode> m_parts = new CopyOnWriteArrayList<SelectionMode>();
    /** The selections made for the parts that are sources or tables, by part. */
    private final Map<Object, SelectionMode> m_wrappers = new ConcurrentHashMap<Object, SelectionMode>();

    /** A chain whose hotkeys act on the active frame. */
    public SelectionChain()
    {
        super(HotkeyHandler.DEFAULT, Context.UNKNOWN);
    }

    /**
     * Adds a part: a selection, a selection source or a table of selectable rows. Other objects
     * have no selection and are left out.
     */
    public void add(Object part)
    {
        if (part instanceof SelectionMode)
        {
            m_parts.add((SelectionMode)part);
        }
        else if (part instanceof SelectionSource)
        {
            final SelectionSource source = (SelectionSource)part;
            addWrapper(part, new SelectionMode()
            {
                @Override
                public SelectedItem[] getItems()
                {
                    SelectionMode mode = source.getSelectionProvider();
                    return mode == null ? new SelectedItem[0] : mode.getItems();
                }

                @Override
                public SelectionSource getSource()
                {
                    return source;
                }
            });
        }
        else if (part instanceof SelectableTable)
        {
            final SelectableTable table = (SelectableTable)part;
            addWrapper(part, new SelectionMode()
            {
                @Override
                public SelectedItem[] getItems()
                {
                    return table.getSelections(null);
                }

                @Override
                public SelectionSource getSource()
                {
                    return () -> this;
                }
            });
        }
    }

    private void addWrapper(Object part, SelectionMode mode)
    {
        m_wrappers.put(part, mode);
        m_parts.add(mode);
    }

    /** Takes the part out of the chain. */
    public void remove(Object part)
    {
        SelectionMode mode = m_wrappers.remove(part);
        m_parts.remove(mode != null ? mode : part);
    }

    /** Takes every part out of the chain and lets go of its tables. */
    @Override
    public void destroy()
    {
        m_parts.clear();
        m_wrappers.clear();
        super.destroy();
    }

    /** The items of the table that has the focus, where it has selected items; else of the first part that has some. */
    @Override
    public SelectedItem[] getItems()
    {
        for (Map.Entry<Object, SelectionMode> wrapper : m_wrappers.entrySet())
        {
            if (wrapper.getKey() instanceof Component && ((Component)wrapper.getKey()).isFocusOwner())
            {
                SelectedItem[] items = wrapper.getValue().getItems();
                if (items != null && items.length > 0)
                {
                    return items;
                }
            }
        }
        for (SelectionMode part : m_parts)
        {
            SelectedItem[] items = part.getItems();
            if (items != null && items.length > 0)
            {
                return items;
            }
        }
        return new SelectedItem[0];
    }

    @Override
    public SelectionSource getSource()
    {
        return () -> this;
    }
}
