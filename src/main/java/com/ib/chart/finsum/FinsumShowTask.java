package com.ib.chart.finsum;

/**
 * Updates the info window with an item, or hides it when there is none.
 */
class FinsumShowTask implements Runnable
{
  final FinsumItem item;
  final FinsumPopupController owner;

  FinsumShowTask(
      FinsumPopupController container,
      FinsumItem item)
  {
    this.owner = container;
    this.item = item;
  }

  @Override public void run()
  {
    // A null item hides the window and stops both timers. Otherwise the content is updated in
    // place.
    if (!FinsumFlags.bypass && item == null) {
      FinsumPopupController.hideWindowOf(owner);
      return;
    }

    FinsumPopupController.getInfoWindow(owner).update(item);
  }
}
