/*
 * Resizes the sidecar's host to the size that the host's own layout policy computes for it.
 */
package feature.pb.ui.sidecar;

import java.awt.Dimension;

class ResizeTask implements Runnable {
   final BacktestingOrderSidecar sidecar;

   ResizeTask(BacktestingOrderSidecar sidecar) {
      this.sidecar = sidecar;
   }

   public void run() {
      Dimension size = BacktestingOrderSidecar.getHost(this.sidecar).getLayoutPolicy().computeSize(BacktestingOrderSidecar.getHost(this.sidecar));
      BacktestingOrderSidecar.getHost(this.sidecar).setSize(size);
   }
}
