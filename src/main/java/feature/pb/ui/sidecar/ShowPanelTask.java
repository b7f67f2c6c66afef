/*
 * Runnable that, when run, makes the info indicator of the callback's sidecar visible.
 */
package feature.pb.ui.sidecar;

class ShowPanelTask implements Runnable {
    final OrderTypesLoadCallback owner;
    
    ShowPanelTask(OrderTypesLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BacktestingOrderSidecar.getInfoIndicator(owner.sidecar).setVisible(true);
    }
}
