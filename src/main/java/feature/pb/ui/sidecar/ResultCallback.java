/*
 * Turns a yes/no answer into a template: true passes on the template given at construction, false
 * the owner panel's current one, and errors pass through unchanged. A null answer fails when
 * unboxed.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import jutils.async.ResultListener;

class ResultCallback implements ResultListener<Boolean> {
   final ResultListener callback;
   final BacktestingToolTemplate template;
   final BacktestingToolPanel owner;

   ResultCallback(BacktestingToolPanel owner, ResultListener callback, BacktestingToolTemplate template) {
      this.owner = owner;
      this.callback = callback;
      this.template = template;
   }

   public void onResult(Boolean accepted) {
      this.callback.onResult(accepted ? this.template : BacktestingToolPanel.getTemplate(this.owner));
   }

   public void onError(Throwable error) {
      this.callback.onError(error);
   }
}
