package feature.configure.data_holders.layout;

/**
 * Shows a changed configuration in a {@link GroupedList}, keeping its selection.
 */
class ConfigRefreshTask implements Runnable {

    final GroupedList owner;

    ConfigRefreshTask(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshSelection();
    }
}
