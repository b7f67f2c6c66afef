package feature.configure.data_holders.layout;

/**
 * The transition that folds rows of groups away, on the owner's list.
 */
class CollapseAction extends ExpandTransition {

    CollapseAction(GroupedList owner) {
        super(owner, owner.list);
    }
}
