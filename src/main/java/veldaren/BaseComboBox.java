package veldaren;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * The base of the application's combo boxes: a combo box that can be destroyed when its owner
 * goes away, and that subclasses set up once it is built.
 */
public class BaseComboBox<T> extends JComboBox<T>
{
    public BaseComboBox()
    {
    }

    public BaseComboBox(ComboBoxModel<T> model)
    {
        super(model);
    }

    public BaseComboBox(T[] items)
    {
        super(items);
    }

    public BaseComboBox(Vector<T> items)
    {
        super(items);
    }

    /**
     * Sets up the combo box once the constructor has built its parts; the base sets the
     * number of rows that the popup shows.
     */
    protected void initComboBox()
    {
        setMaximumRowCount(Math.max(getMaximumRowCount(), 12));
    }

    /**
     * Releases the combo box: its listeners go and its popup closes.
     */
    public void destroy()
    {
        setPopupVisible(false);
        for (java.awt.event.ActionListener l : getActionListeners())
            removeActionListener(l);
        for (java.awt.event.ItemListener l : getItemListeners())
            removeItemListener(l);
    }
}
