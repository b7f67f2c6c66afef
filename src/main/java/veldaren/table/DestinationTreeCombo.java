package veldaren.table;

import java.util.List;

import feature.destination.Destination;

import veldaren.BaseComboBox;

/**
 * The destination combo box that shows the destinations as a tree: each one is an item that
 * holds it with its label. While it is adjusting, it tells its action listeners nothing.
 */
public class DestinationTreeCombo extends BaseComboBox<Object> implements ItemSelector<Destination>
{
    private boolean m_adjusting;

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
    public void selectItem(Destination item)
    {
        for (int i = 0; i < getItemCount(); i++) {
            Object o = getItemAt(i);
            if (o instanceof ComboItem && item != null && item.equals(((ComboItem<?>) o).getValue())) {
                setSelectedIndex(i);
                return;
            }
        }
        setSelectedItem(null);
    }

    @Override
    public void setItems(List<Destination> items)
    {
        boolean adjusting = m_adjusting;
        m_adjusting = true;
        try {
            removeAllItems();
            for (Destination d : items)
                addItem(new ComboItem<Destination>(d, String.valueOf(d), true));
        }
        finally {
            m_adjusting = adjusting;
        }
    }

    public Destination getSelectedValue()
    {
        Object o = getSelectedItem();
        return o instanceof ComboItem ? (Destination) ((ComboItem<?>) o).getValue() : null;
    }

    public String getSelectedText()
    {
        Object o = getSelectedItem();
        return o == null ? "" : o.toString();
    }
}
