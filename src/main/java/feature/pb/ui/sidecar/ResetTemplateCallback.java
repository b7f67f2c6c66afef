/*
 * Clears the sidecar's template when the asynchronous answer is true and leaves it when false.
 * Failures go to the panel's handleError.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import jutils.async.AsyncCallback;

class ResetTemplateCallback
  implements AsyncCallback<Boolean>
{
  final BacktestingToolPanel owner;

  ResetTemplateCallback(BacktestingToolPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void onSuccess(Boolean result)
  {
    if (result.booleanValue())
    {
      owner.getSidecar().setTemplate((BacktestingToolTemplate) null);
    }
  }

  @Override
  public void onFailure(Throwable ex)
  {
    owner.handleError(ex);
  }
}
