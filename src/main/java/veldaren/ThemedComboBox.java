package veldaren;

import java.awt.Color;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * A combo box in the colors of a theme: subclasses give it its background. Its items are of the
 * type T; a subclass may show another value as its prototype, so the box holds plain objects.
 */
public class ThemedComboBox<T> extends BaseComboBox<Object>
{
    public ThemedComboBox()
    {
        this(new DefaultComboBoxModel<T>());
    }

    @SuppressWarnings("unchecked")
    public ThemedComboBox(ComboBoxModel<T> model)
    {
        super((ComboBoxModel<Object>) (ComboBoxModel<?>) model);
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        setBackground(getBackgroundColor());
    }

    /**
     * The background that the combo box takes once it is shown; subclasses give their own.
     */
    public Color getBackgroundColor()
    {
        return getBackground();
    }

    /**
     * Returns the selected item.
     */
    @SuppressWarnings("unchecked")
    public T getCurrentItem()
    {
        return (T) getSelectedItem();
    }

    /** The selected item, as {@link #getCurrentItem()}. */
    public T getSelectedValue()
    {
        return getCurrentItem();
    }

    /** Replaces the items, as {@link #setItems(Object[])}. */
    public void setValues(T[] values)
    {
        setItems(values);
    }

    /**
     * Replaces the items; the selection is kept when the new items hold it.
     */
    public void setItems(T[] items)
    {
        Object selected = getSelectedItem();
        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<Object>(items);
        setModel(model);
        if (selected != null && model.getIndexOf(selected) >= 0)
            setSelectedItem(selected);
    }
}
