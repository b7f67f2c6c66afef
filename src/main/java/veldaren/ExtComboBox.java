package veldaren;

/**
 * A combo box of typed items that selects an item only when it holds it.
 */
public class ExtComboBox<T> extends ComboBox<T>
{
    public ExtComboBox(T[] items)
    {
        super(items);
    }

    /**
     * Selects the item, or leaves the selection alone when the combo box does not hold it.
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
