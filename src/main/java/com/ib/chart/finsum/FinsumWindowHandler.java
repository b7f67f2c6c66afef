package com.ib.chart.finsum;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides the info window when the window of the chart loses focus, is iconified or closes.
 */
class FinsumWindowHandler extends WindowAdapter
{
  final FinsumPopupController owner;

  FinsumWindowHandler(FinsumPopupController owner) { this.owner = owner; }

  @Override public void windowDeactivated(WindowEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }

  @Override public void windowIconified(WindowEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }

  @Override public void windowClosing(WindowEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }
}
