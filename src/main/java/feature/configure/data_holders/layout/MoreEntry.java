package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collections;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import ji18n.Language;

/**
 * The row that stands for the hidden items of a group; its tool tip names them, and a click shows
 * them.
 */
class MoreEntry extends ListEntry {

    private final DefaultListCellRenderer renderer = new DefaultListCellRenderer();

    MoreEntry(GroupedList owner, GroupNode group) {
        super(owner, group);
    }

    @Override
    public Component getRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
        JLabel label = (JLabel) renderer.getListCellRendererComponent(list, getLabel(), index, selected, focused);
        label.setForeground(GroupedList.getDisabledFadeColor());
        label.setToolTipText(getGroup().getToolTip());
        return label;
    }

    @Override
    public void onMouseClick(MouseEvent event) {
        owner.animateGroupsChecked(Collections.singletonList(getGroup()), false);
    }

    @Override
    public String getLabel() {
        return Language.get("More_items");
    }
}
