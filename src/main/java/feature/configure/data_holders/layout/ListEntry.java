package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * A row of a {@link GroupedList}: a group header or an item. Rows sort by their labels.
 */
abstract class ListEntry implements Comparable<ListEntry> {

    final GroupedList owner;
    private final GroupNode group;

    ListEntry(GroupedList owner, GroupNode group) {
        this.owner = owner;
        this.group = group;
    }

    /** The group that the row belongs to, null in the flat view. */
    public GroupNode getGroup() {
        return group;
    }

    public abstract Component getRendererComponent(JList list, Object value, int index, boolean selected, boolean focused);

    /** The row was clicked. */
    public void onMouseClick(MouseEvent event) {
    }

    public abstract String getLabel();

    @Override
    public int compareTo(ListEntry other) {
        String mine = getLabel();
        String theirs = other.getLabel();
        if (mine == null || theirs == null) {
            return mine == null ? (theirs == null ? 0 : -1) : 1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(mine, theirs);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
