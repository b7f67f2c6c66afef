package feature.configure.data_holders.layout;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders each row of a {@link GroupedList} the way its entry draws itself.
 */
class CellRenderer implements ListCellRenderer<Object> {

    final GroupedList owner;

    CellRenderer(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
        boolean focused)
    {
        return ((ListEntry) value).getRendererComponent(list, value, index, selected, focused);
    }
}
