package scanner.filter;

import javax.swing.JComboBox;

/**
 * The combo of a virtual filter that picks which of its range filters the range applies to.
 */
class RangeTargetCombo extends JComboBox<ComboValue> {
    RangeTargetCombo(VirtualFilter filter, ComboValue selected) {
        if (selected != null) {
            addItem(selected);
            setSelectedItem(selected);
        }
        setToolTipText(filter.getDisplayName(true));
    }
}
