package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Animates the rows of the groups that a {@link GroupedList} is opening or closing: the header
 * and item rows of the groups marked selected.
 */
class ExpandTransition extends Transition {

    final GroupedList owner;

    ExpandTransition(GroupedList owner, JList list) {
        super(list);
        this.owner = owner;
    }

    @Override
    public boolean matches(Object value) {
        if (!(value instanceof ListEntry)) {
            return false;
        }
        GroupNode group = ((ListEntry) value).getGroup();
        return group != null && group.isSelected();
    }
}
