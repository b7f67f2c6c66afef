package veldaren;

import java.util.List;

/**
 * A combo box of typed items that are set as a list.
 */
public class ItemCombo<T> extends BaseComboBox<T>
{
    /**
     * Replaces the items; the selection is kept when the new items hold it.
     */
    public void setItems(List<T> items)
    {
        Object selected = getSelectedItem();
        removeAllItems();
        for (T item : items)
            addItem(item);
        if (selected != null && items.contains(selected))
            setSelectedItem(selected);
    }

    /**
     * Selects the item when the combo box holds it.
     */
    public void selectItem(T item)
    {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i).equals(item)) {
                setSelectedIndex(i);
                return;
            }
        }
    }
}
