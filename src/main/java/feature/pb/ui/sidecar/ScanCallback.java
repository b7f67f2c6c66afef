/*
 * Completion of a divest scan. If the report has rows, the tool shows the result and the follow-up
 * callback is run on the order executor. If the report is empty, the sidecar host shows its
 * empty-result state instead.
 */
package feature.pb.ui.sidecar;

import jutils.async.AsyncCallback;

import trader.order.OrderExecutors;

class ScanCallback implements AsyncCallback<Boolean> {
  final DivestOrdersTransmitter request;
  final Runnable callback;

  ScanCallback(DivestOrdersTransmitter request, Runnable callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Boolean result) {
    // The Boolean result is not consulted; only whether the report has rows decides the path.
    if (!this.request.result.getReport().getRows().isEmpty()) {
      this.request.tool.showResult(this.request.result, this.request.options);
      // The follow-up is submitted only after the result has been shown.
      OrderExecutors.EXECUTOR.execute(callback);
      return;
    }

    BacktestingOrderSidecar.getHost(this.request.tool).onEmptyResult();
  }

  @Override
  public void onFailure(Throwable e) {
  }
}
