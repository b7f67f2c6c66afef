package veldaren.contract;

import javax.swing.JComboBox;

/**
 * A component that holds a combo box.
 */
public interface ComboBoxContainer
{
    JComboBox<?> getComboBox();

    /**
     * Puts the combo box in a panel of the width.
     */
    static ComboBoxPanel create(JComboBox<?> comboBox, int width)
    {
        return new ComboBoxPanel(comboBox, width);
    }
}
