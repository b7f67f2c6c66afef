package com.ib.chart.finsum;

import java.util.List;

/**
 * Hands the info window the summary in force at the time under the mouse: the latest one dated at
 * or before it.
 */
class FinsumHost
{
  final FinsumChart state;
  private final FinsumPopupController popup;

  FinsumHost(FinsumChart state, FinsumPopupController popup)
  {
    this.state = state;
    this.popup = popup;
  }

  static void select(FinsumHost host, long time)
  {
    FinsumItem found = null;
    List<FinsumItem> items = FinsumChart.itemsOf(host.state);
    for (FinsumItem item : items) {
      if (item.getDate() > time) {
        break;
      }
      found = item;
    }
    host.popup.setItem(found);
  }

  static void clear(FinsumHost host)
  {
    host.popup.setItem(null);
  }
}
