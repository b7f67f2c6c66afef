package veldaren;

/**
 * A combo box that offers a fixed choice of values.
 */
public class ChoiceBox<T> extends BaseComboBox<Object>
{
    public ChoiceBox(Object[] choices)
    {
        super(choices);
    }

    @SuppressWarnings("unchecked")
    public T getSelection()
    {
        return (T) getSelectedItem();
    }

    public void select(T value)
    {
        setSelectedItem(value);
    }
}
