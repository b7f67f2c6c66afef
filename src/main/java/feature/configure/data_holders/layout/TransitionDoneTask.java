package feature.configure.data_holders.layout;

/**
 * Runs when a transition of a {@link GroupedList} completed: once no newer transition waits, the
 * list has none pending.
 */
class TransitionDoneTask implements Runnable {

    final GroupedList owner;

    TransitionDoneTask(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null && owner.callback.isCompleted()) {
            owner.setCallback(null);
        }
    }
}
