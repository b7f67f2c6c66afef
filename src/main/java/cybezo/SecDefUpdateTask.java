package cybezo;

/**
 * Runs once every rollover request of a handler was answered: the listener reloads with the new
 * contracts.
 */
class SecDefUpdateTask implements Runnable {
    final ContractRolloverHandler owner;

    SecDefUpdateTask(ContractRolloverHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ContractRolloverHandler.getListener(this.owner).reload();
    }
}
