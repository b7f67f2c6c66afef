/*
 * Debounced task for TemplateSyncController. It processes the template at once unless
 * ErrorLog.isActive reports true, in which case it reschedules through the same debouncer. With
 * layout suppressed it always processes.
 */
package feature.pb.ui.sidecar;

import jutils.ErrorLog;

class ThrottledRefreshTask
  implements Runnable
{
  final TemplateSyncController owner;

  ThrottledRefreshTask(TemplateSyncController owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      if (!ErrorLog.isActive())
      {
        TemplateSyncController.runProcessTemplate(this.owner);
        return;
      }
      TemplateSyncController.getDebouncer(this.owner).schedule();
      return;
    }
    TemplateSyncController.runProcessTemplate(this.owner);
  }
}
