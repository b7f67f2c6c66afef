/*
 * Sidecar holder that, before recording a new sidecar entry, deactivates the window of the sidecar
 * currently shown and stores the new entry's window on the owning order sidecar.
 */
package feature.pb.ui.sidecar;

import veldaren.sidecar.SidecarType;

class OrderSidecarHolder
extends feature.tabs.SidecarHolder {
    final BacktestingOrderSidecar owner;

    OrderSidecarHolder(BacktestingOrderSidecar backtestingOrderSidecar) {
        this.owner = backtestingOrderSidecar;
    }

    @Override
    public void setSidecar(SidecarType sidecarType, veldaren.sidecar.SidecarEntry sidecarEntry) {
        veldaren.sidecar.SidecarWindow sidecarWindow = BacktestingOrderSidecar.getSidecarWindow(this.owner);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (sidecarWindow != null) {
                // The old window is deactivated before the reference is replaced, so it is not
                // left active once the new window takes over.
                BacktestingOrderSidecar.getSidecarWindow(this.owner).deactivate();
            }
            BacktestingOrderSidecar.setSidecarWindow(this.owner, sidecarEntry.getWindow());
        }
        // The superclass records the entry only after the window swap.
        super.setSidecar(sidecarType, sidecarEntry);
    }
}
