package veldaren;

/**
 * A typed combo box of plain items.
 */
public class SimpleTypedComboBox<T> extends TypedComboBox<T>
{
    public SimpleTypedComboBox()
    {
    }

    public SimpleTypedComboBox(T[] items)
    {
        super(items);
    }
}
