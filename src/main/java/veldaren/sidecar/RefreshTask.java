/*
 * Runnable that refreshes the header menu of the SidecarHeader behind a SidecarPopupMenuListener.
 */
package veldaren.sidecar;

class RefreshTask implements Runnable {

    final SidecarPopupMenuListener owner;

    RefreshTask(SidecarPopupMenuListener owner) {
        super();
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Checked when the task runs, not when it is created. A menu that became inactive in
        // between is not refreshed.
        if (SidecarHeader.isMenuActive(owner.owner)) {
            owner.owner.getHeaderMenu().refresh();
        }
    }
}
