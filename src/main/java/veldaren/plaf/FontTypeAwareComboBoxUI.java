package veldaren.plaf;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * A combo box UI whose popup list and editor follow the font of the combo box.
 */
public class FontTypeAwareComboBoxUI extends BasicComboBoxUI
{
    /**
     * Gives the popup list and the editor the combo box's font again, after it changed.
     */
    public void refreshFont()
    {
        if (comboBox == null)
            return;
        if (listBox != null)
            listBox.setFont(comboBox.getFont());
        if (editor != null)
            editor.setFont(comboBox.getFont());
        isMinimumSizeDirty = true;
        comboBox.revalidate();
        comboBox.repaint();
    }
}
