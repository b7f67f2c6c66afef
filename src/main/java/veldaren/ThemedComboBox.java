package veldaren;

import java.awt.Color;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * A combo box in the colors of a theme: subclasses give it its background.
 */
public class ThemedComboBox<T> extends BaseComboBox<T>
{
    public ThemedComboBox()
    {
        this(new DefaultComboBoxModel<T>());
    }

    public ThemedComboBox(ComboBoxModel<T> model)
    {
        super(model);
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

    /**
     * Replaces the items; the selection is kept when the new items hold it.
     */
    public void setItems(T[] items)
    {
        Object selected = getSelectedItem();
        DefaultComboBoxModel<T> model = new DefaultComboBoxModel<T>(items);
        setModel(model);
        if (selected != null && model.getIndexOf(selected) >= 0)
            setSelectedItem(selected);
    }
}
