package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the header row of a group: its name in bold after the group icon, with the tool tip
 * that names its hidden items.
 */
class GroupCellRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    final GroupEntry entry;
    final GroupedList owner;

    GroupCellRenderer(GroupEntry entry, GroupedList owner) {
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
        boolean focused)
    {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, entry.getLabel(), index, selected, focused);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setIcon(entry.isExpanded() ? GroupedList.getGroupIcon() : GroupedList.getArrowIcon());
        GroupNode group = entry.getGroup();
        label.setToolTipText(group == null ? null : group.getToolTip());
        return label;
    }
}
