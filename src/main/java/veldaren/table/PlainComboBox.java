package veldaren.table;

import java.util.List;

import veldaren.BaseComboBox;

/**
 * A combo box of items shown by their text. While it is adjusting, it tells its action listeners
 * nothing.
 */
public class PlainComboBox<T> extends BaseComboBox<T> implements ItemSelector<T>
{
    private boolean m_adjusting;

    public void beginAdjusting()
    {
        m_adjusting = true;
    }

    public void endAdjusting()
    {
        m_adjusting = false;
    }

    public boolean isAdjusting()
    {
        return m_adjusting;
    }

    public void setAdjusting(boolean adjusting)
    {
        m_adjusting = adjusting;
    }

    @Override
    protected void fireActionEvent()
    {
        if (!m_adjusting)
            super.fireActionEvent();
    }

    @Override
    public void selectItem(T item)
    {
        setSelectedItem(item);
    }

    @Override
    public void setItems(List<T> items)
    {
        boolean adjusting = m_adjusting;
        m_adjusting = true;
        try {
            removeAllItems();
            for (T item : items)
                addItem(item);
        }
        finally {
            m_adjusting = adjusting;
        }
    }

    @SuppressWarnings("unchecked")
    public T getSelectedValue()
    {
        return (T) getSelectedItem();
    }

    public String getSelectedText()
    {
        Object item = getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Sizes the combo for the text, whatever the type of its items: the renderer shows the
     * prototype by its text.
     */
    @SuppressWarnings("unchecked")
    public void setPrototypeDisplayValue(String text)
    {
        super.setPrototypeDisplayValue((T) text);
    }
}
