package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * The row of an item: its name, with the search text marked, indented under its group.
 */
class ItemEntry extends ColumnEntry {

    private static final int INDENT = 16;

    private final Object item;
    private final SearchHighlighter highlighter;
    private final DefaultListCellRenderer renderer = new DefaultListCellRenderer();

    ItemEntry(GroupedList owner, Object item, GroupNode group, SearchHighlighter highlighter) {
        super(owner, group);
        this.item = item;
        this.highlighter = highlighter;
    }

    public Object getItem() {
        return item;
    }

    @Override
    public Object getValue() {
        return item;
    }

    @Override
    public Component getRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        JLabel label = (JLabel) renderer.getListCellRendererComponent(list, highlighter.highlight(getLabel()), index,
            selected, focused);
        label.setBorder(BorderFactory.createEmptyBorder(0, getGroup() == null ? 2 : INDENT, 0, 2));
        if (owner.isIncluded(item) && !selected) {
            label.setForeground(GroupedList.getDisabledFadeColor());
        }
        return label;
    }

    /** A click on an item of a collapsed group opens the group. */
    @Override
    public void onMouseClick(MouseEvent event) {
        GroupNode group = getGroup();
        if (group != null && !group.isExpanded()) {
            owner.animateGroups(java.util.Collections.singletonList(group), true, null);
        }
    }

    @Override
    public String getLabel() {
        return String.valueOf(item);
    }
}
