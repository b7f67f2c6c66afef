package veldaren.plaf;

import javax.swing.JList;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * The combo box UI of the application. Its popup list can be reached, and the row that the list
 * highlights can be moved, for example by key searches.
 */
public class JtsComboBoxUI extends MetalComboBoxUI
{
    public JList<?> getPopupList()
    {
        return popup.getList();
    }

    public int getHighlightedIndex()
    {
        return listBox == null ? -1 : listBox.getSelectedIndex();
    }

    public void setHighlightedIndex(int index)
    {
        if (listBox == null)
            return;
        listBox.setSelectedIndex(index);
        listBox.ensureIndexIsVisible(index);
    }
}
