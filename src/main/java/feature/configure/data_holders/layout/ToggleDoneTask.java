package feature.configure.data_holders.layout;

/**
 * Ends folding or unfolding the hidden items of groups: they are no longer animated and the
 * transition completes.
 */
class ToggleDoneTask implements Runnable {

    final GroupedList owner;
    final Iterable<GroupNode> nodes;
    final CompletionCallback completion;

    ToggleDoneTask(GroupedList owner, Iterable<GroupNode> nodes, CompletionCallback completion) {
        this.owner = owner;
        this.nodes = nodes;
        this.completion = completion;
    }

    @Override
    public void run() {
        owner.setGroupsSelected(nodes, false);
        owner.refreshSelection();
        completion.complete();
    }
}
