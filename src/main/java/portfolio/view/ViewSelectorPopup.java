/*
 * Combo popup that widens itself to the larger of two widths: the combo's preferred width, or a
 * list's preferred width plus 4 pixels. Position and height stay as requested.
 */
package portfolio.view;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

class ViewSelectorPopup extends BasicComboPopup {
    final ViewSelectorUI selector;
    
    ViewSelectorPopup(ViewSelectorUI owner, JComboBox c) {
        super(c);
        selector = owner;
    }

    /**
     * Example: a combo 120 pixels wide with a list preferring 150 gives a popup 154 pixels wide.
     */
    protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        return super.computePopupBounds(
                px, py, Math.max(comboBox.getPreferredSize().width, ViewSelectorUI.getListBox(selector).getPreferredSize().width + 4), ph);
    }
}
