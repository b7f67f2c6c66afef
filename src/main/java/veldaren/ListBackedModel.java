package veldaren;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model over a list that its owner changes; the owner then calls fireChanged.
 */
public class ListBackedModel<T, L extends List<T>> extends AbstractListModel<T>
{
    private final L m_list;

    @SuppressWarnings("unchecked")
    public ListBackedModel()
    {
        this((L) new ArrayList<T>());
    }

    public ListBackedModel(L list)
    {
        m_list = list;
    }

    @Override
    public int getSize()
    {
        return m_list.size();
    }

    @Override
    public T getElementAt(int index)
    {
        return m_list.get(index);
    }

    /**
     * Tells the views that the whole list may have changed.
     */
    public void fireChanged()
    {
        fireContentsChanged(this, 0, Math.max(0, m_list.size() - 1));
    }
}
