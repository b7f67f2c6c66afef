package veldaren;

/**
 * A combo box of the items of an array, in their order.
 */
public class ArrayComboBox<T> extends ExtComboBox<T>
{
    public ArrayComboBox(T[] items)
    {
        super(items);
    }
}
