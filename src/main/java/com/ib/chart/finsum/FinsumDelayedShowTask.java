package com.ib.chart.finsum;

/**
 * Shows the info window once the mouse has rested.
 */
class FinsumDelayedShowTask implements Runnable
{
  final FinsumPopupController owner;

  FinsumDelayedShowTask(FinsumPopupController owner) { this.owner = owner; }

  @Override public void run()
  {
    FinsumPopupController.showWindowOf(owner);
  }
}
