package jtable.row;

/**
 * Repaints the rows of the model after a configuration change.
 */
class DisplayRefreshTask implements Runnable {
    final ConfigurationListener owner;

    DisplayRefreshTask(ConfigurationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DisplayConfigurator.getModel(owner.owner).fireTableDataChanged();
    }
}
