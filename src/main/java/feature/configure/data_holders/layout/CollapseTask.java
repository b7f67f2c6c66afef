package feature.configure.data_holders.layout;

/**
 * Ends the opening or closing of groups: they take the new state and are no longer animated, a
 * closed group's items are hidden, the rows are built again, then the caller's action runs and the
 * transition completes.
 */
class CollapseTask implements Runnable {

    final GroupedList owner;
    final Iterable<GroupNode> nodes;
    final boolean expand;
    final Runnable onDone;
    final CompletionCallback completion;

    CollapseTask(GroupedList owner, Iterable<GroupNode> nodes, boolean expand, Runnable onDone,
        CompletionCallback completion)
    {
        this.owner = owner;
        this.nodes = nodes;
        this.expand = expand;
        this.onDone = onDone;
        this.completion = completion;
    }

    @Override
    public void run() {
        for (GroupNode node : nodes) {
            node.setExpanded(expand);
        }
        owner.setGroupsSelected(nodes, false);
        owner.setGroupsVisible(nodes, expand);
        owner.refreshSelection();
        if (onDone != null) {
            onDone.run();
        }
        completion.complete();
    }
}
