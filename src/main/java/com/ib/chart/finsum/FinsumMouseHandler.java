package com.ib.chart.finsum;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Restarts the show delay at each move of the mouse over the chart, and hides the window when the
 * mouse leaves the chart or is pressed.
 */
class FinsumMouseHandler extends MouseAdapter
{
  final FinsumPopupController owner;

  FinsumMouseHandler(FinsumPopupController owner) { this.owner = owner; }

  @Override public void mouseMoved(MouseEvent e)
  {
    FinsumPopupController.scheduleShowOf(owner, e.getPoint());
  }

  @Override public void mouseExited(MouseEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }

  @Override public void mousePressed(MouseEvent e)
  {
    FinsumPopupController.hideWindowOf(owner);
  }
}
