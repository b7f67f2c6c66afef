package com.ib.chart.finsum;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hides the info window when the window of the chart moves or changes size, which would leave the
 * window away from its place.
 */
class FinsumComponentHandler extends ComponentAdapter
{
  final FinsumPopupController owner;

  FinsumComponentHandler(FinsumPopupController owner) { this.owner = owner; }

  @Override public void componentMoved(ComponentEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }

  @Override public void componentResized(ComponentEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }

  @Override public void componentHidden(ComponentEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }
}
