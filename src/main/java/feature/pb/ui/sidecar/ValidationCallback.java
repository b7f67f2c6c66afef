/*
 * Finishes a validation step: a valid result passes null to the sidecar window's showTemplate, and
 * the outcome reaches the listener as a Boolean.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import jalrotor.models.Callback;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import trader.common.tag.TimeTagLabels;

class ValidationCallback implements AsyncCallback<Boolean> {
   final Callback listener;
   final BacktestingToolPanel sidecar;

   ValidationCallback(BacktestingToolPanel sidecar, Callback listener) {
      this.sidecar = sidecar;
      this.listener = listener;
   }

   public void onSuccess(Boolean valid) {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      if (!suppressed) {
         if (valid) {
            this.sidecar.getSidecarWindow().showTemplate((BacktestingToolTemplate)null);
         }

         this.listener.execute(valid);
      }
   }

   public void onFailure(Throwable error) {
      // The error is shown prefixed with the validation label, and then the listener gets FALSE,
      // so a failure also reports an outcome.
      ErrorLog.showError(this.sidecar, TimeTagLabels.VALIDATION_ERROR.text() + ": " + error.getMessage(), 2, true);
      this.listener.execute(Boolean.FALSE);
   }
}
