package feature.configure.data_holders.layout;

/**
 * Runs between the two transitions of folding or unfolding the hidden items of groups: the groups
 * take the new state, the rows are built again, and the second transition starts.
 */
class ToggleTask implements Runnable {

    final GroupedList owner;
    final Iterable<GroupNode> nodes;
    final boolean checked;
    final Transition second;

    ToggleTask(GroupedList owner, Iterable<GroupNode> nodes, boolean checked, Transition second) {
        this.owner = owner;
        this.nodes = nodes;
        this.checked = checked;
        this.second = second;
    }

    @Override
    public void run() {
        for (GroupNode node : nodes) {
            node.setChecked(checked);
            node.setExpanded(checked);
        }
        owner.refreshSelection();
        second.start(true);
    }
}
