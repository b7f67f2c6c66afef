package veldaren;

import veldaren.plaf.JtsComboBoxUI;

/**
 * A combo box with the application's combo box UI, whose popup list can be searched by keys.
 */
public class JtsComboBox<T> extends BaseComboBox<T>
{
    public JtsComboBox()
    {
        setUI(new JtsComboBoxUI());
    }
}
