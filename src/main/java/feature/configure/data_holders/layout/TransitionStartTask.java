package feature.configure.data_holders.layout;

/**
 * Starts a transition that waited for the one before it.
 */
class TransitionStartTask implements Runnable {

    final GroupedList owner;
    final Transition transition;
    final boolean expand;

    TransitionStartTask(GroupedList owner, Transition transition, boolean expand) {
        this.owner = owner;
        this.transition = transition;
        this.expand = expand;
    }

    @Override
    public void run() {
        transition.start(expand);
    }
}
