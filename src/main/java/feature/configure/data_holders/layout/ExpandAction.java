package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * The transition that shows rows of groups again, such as their hidden items.
 */
class ExpandAction extends ExpandTransition {

    ExpandAction(GroupedList owner, JList list) {
        super(owner, list);
    }
}
