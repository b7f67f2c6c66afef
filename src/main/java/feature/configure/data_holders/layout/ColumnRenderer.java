package feature.configure.data_holders.layout;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import feature.selector.FeatureSelector;

import jcolumn.Column;

/**
 * Renders the shown columns of a column selector: by title, in their own colours when the panel
 * shows colours, and faded when the feature selector disables them.
 */
class ColumnRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    final ColumnSelectorPanel owner;
    final FeatureSelector selector;

    ColumnRenderer(ColumnSelectorPanel owner, FeatureSelector selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
        boolean focused)
    {
        Column column = (Column) value;
        JLabel label = (JLabel) super.getListCellRendererComponent(list, column.getTitle(), index, selected, focused);
        if (!selected && owner.isShowColors()) {
            if (column.getForegroundColor() != null) {
                label.setForeground(column.getForegroundColor());
            }
            if (column.getBackgroundColor() != null) {
                label.setBackground(column.getBackgroundColor());
            }
        }
        if (!selected && selector != null && selector.getColumnFilter().isDisabled(column)) {
            label.setForeground(GroupedList.getDisabledFadeColor());
        }
        return label;
    }
}
