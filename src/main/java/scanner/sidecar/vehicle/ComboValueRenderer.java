package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.JList;

import scanner.filter.ComboValue;

import veldaren.SelectorRenderer;

/**
 * Shows a combo value by its label.
 */
class ComboValueRenderer extends SelectorRenderer {
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        Object text = value instanceof ComboValue ? ((ComboValue) value).getLabel() : value;
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
