/*
 * Prepares orders before running a callback's runnable: execute starts an async operation that
 * fetches quotes and then applies them and runs the runnable.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.PortfolioModel;

import jalrotor.models.Callback;

import veldaren.async.AsyncOperation;

import trader.common.tag.TimeTagLabels;

class AsyncExecutor implements Callback<Runnable> {
   /**
    * The account, snapshot and threshold stay package-visible, and both tasks receive this
    * executor.
    */
   final PortfolioModel account;
   final OrdersSnapshot orders;
   final double threshold;
   final BacktestingOrderSidecar owner;

   AsyncExecutor(BacktestingOrderSidecar owner, PortfolioModel account, OrdersSnapshot orders, double threshold) {
      this.owner = owner;
      this.account = account;
      this.orders = orders;
      this.threshold = threshold;
   }

   public void execute(Runnable runnable) {
      ApplyAndRunTask applyTask = new ApplyAndRunTask(this, runnable);
      QuoteFetchTask fetchTask = new QuoteFetchTask(this);
      // QuoteFetchTask is passed as the work and ApplyAndRunTask as its completion callback, with
      // the host's owner window as parent.
      AsyncOperation operation = new AsyncOperation(BacktestingOrderSidecar.getHost(this.owner).getOwner(), TimeTagLabels.PREPARE_ORDERS_TITLE.text(), fetchTask, applyTask);
      operation.setMessageVisible(true);
      operation.start();
   }
}
