package feature.configure.data_holders.layout;

/**
 * Ends the opening of groups: they are open and no longer animated, the rows are built again,
 * then the caller's action runs and the transition completes.
 */
class ExpandTask implements Runnable {

    final GroupedList owner;
    final Iterable<GroupNode> nodes;
    final Runnable onDone;
    final CompletionCallback completion;

    ExpandTask(GroupedList owner, Iterable<GroupNode> nodes, Runnable onDone, CompletionCallback completion) {
        this.owner = owner;
        this.nodes = nodes;
        this.onDone = onDone;
        this.completion = completion;
    }

    @Override
    public void run() {
        for (GroupNode node : nodes) {
            node.setExpanded(true);
        }
        owner.setGroupsSelected(nodes, false);
        owner.refreshSelection();
        if (onDone != null) {
            onDone.run();
        }
        completion.complete();
    }
}
