/*
 * Runnable that refreshes the panel held by its RefreshTrigger through
 * SidecarVehiclePanel.refreshOf.
 */
package scanner.sidecar.vehicle;

class RefreshTask implements Runnable {
    final RefreshTrigger owner;

    RefreshTask(final RefreshTrigger trigger) {
        this.owner = trigger;
    }
    
    @Override
    public void run() {
        SidecarVehiclePanel.refreshOf(this.owner.panel);
    }
}
