/*
 * List cell renderer that keeps the default rendering but replaces the border with an empty
 * 8-pixel left inset.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class PaddedListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Set after the super call, because the default renderer sets its own border on each call
        // and would overwrite this one.
        setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
        return component;
    }
}
