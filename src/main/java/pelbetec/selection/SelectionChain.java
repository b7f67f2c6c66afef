package pelbetec.selection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The selections of the parts of a window, in order: the selection of the window is that of the
 * first part that has selected items.
 */
public class SelectionChain implements SelectionMode
{
    private final List<SelectionMode> m_parts = new CopyOnWriteArrayList<SelectionMode>();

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
            m_parts.add(new SelectionMode()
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
            m_parts.add(new SelectionMode()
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

    @Override
    public SelectedItem[] getItems()
    {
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
