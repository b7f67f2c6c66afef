package veldaren;

import javax.swing.ComboBoxModel;

/**
 * A combo box of typed items.
 */
public class ComboBox<T> extends BaseComboBox<T>
{
    public ComboBox(ComboBoxModel<T> model)
    {
        super(model);
    }

    public ComboBox(T[] items)
    {
        super(items);
    }
}
