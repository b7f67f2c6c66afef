/*
 * Runnable that, when run, adds the sidecar's zippy group to that sidecar under the "Center"
 * constraint.
 */
package feature.pb.ui.sidecar;

class CenterPanelAdder implements Runnable {
    final BacktestingOrderSidecar panel;

    CenterPanelAdder(BacktestingOrderSidecar backtestingOrderSidecar) {
        this.panel = backtestingOrderSidecar;
    }

    @Override
    public void run() {
       panel.add(BacktestingOrderSidecar.getZippyGroup(panel), "Center");
    }
}
