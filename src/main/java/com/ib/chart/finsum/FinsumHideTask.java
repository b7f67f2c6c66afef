package com.ib.chart.finsum;

/**
 * Hides the info window when its time is up.
 */
class FinsumHideTask implements Runnable
{
  final FinsumPopupController owner;

  FinsumHideTask(FinsumPopupController owner) { this.owner = owner; }

  @Override public void run()
  {
    FinsumPopupController.hideWindowOf(owner);
  }
}
