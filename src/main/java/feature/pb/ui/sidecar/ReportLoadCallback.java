/*
 * Receives report data for a back-testing order sidecar. A success passes the data on to the
 * sidecar's state update unless the callback has been marked loaded. A failure shows an error
 * dialog with the exception message. setLoaded makes every later success a no-op.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.ReportData;

import java.util.concurrent.atomic.AtomicBoolean;

import veldaren.DialogUtils;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import trader.common.tag.TimeTagLabels;

class ReportLoadCallback implements AsyncCallback<ReportData> {
  private AtomicBoolean loaded;
  final BacktestingOrderSidecar owner;

  private ReportLoadCallback(BacktestingOrderSidecar owner) {
    loaded = new AtomicBoolean(false);
    this.owner = owner;
  }

  ReportLoadCallback(BacktestingOrderSidecar owner, AccessMarker marker) {
    this(owner);
  }

  @Override
  public void onSuccess(ReportData result) {
    onDataLoaded(result);
  }

  @Override
  public void onFailure(Throwable e) {
    // The dialog is parented to the window that contains the sidecar, and the label is followed by
    // the exception message.
    DialogUtils.showError(ErrorLog.windowOf(owner),
        TimeTagLabels.LOAD_FAILED.text() + ": " + e.getMessage());
  }

  private void onDataLoaded(final ReportData result) {
    // Once the callback is marked loaded, later results are dropped without touching the sidecar.
    if (loaded.get()) return;

    BacktestingOrderSidecar.updateStateFor(owner, result);
  }

  private void markLoaded() {
    loaded.set(true);
  }

  static void setLoaded(ReportLoadCallback callback) {
    callback.markLoaded();
  }
}
