/*
 * Drives a hover popup with a show delay and a hide delay. Mouse events reach scheduleShow, which
 * records the point and starts the 800 ms show timer. showWindow creates the window on first use,
 * registering listeners on the owning window, then positions and fills it and starts the 3000 ms
 * hide timer. setItem keeps the current item; while the window is visible it queues a
 * FinsumShowTask to update or hide it later. The static bridges at the end let the handler and
 * task classes call the private methods.
 */
package com.ib.chart.finsum;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowListener;

import jutils.ErrorLog;

import org.jfree.chart.ChartPanel;

import obtator.jutils.thread.Scheduler;

public class FinsumPopupController
{
  private static final int SHOW_DELAY_MS = 800;
  private static final int HIDE_DELAY_MS = 3000;

  private final ChartPanel chartPanel;
  private FinsumInfoWindow infoWindow;
  /**
   * Point in chartPanel coordinates where the next showing appears; it is recorded only while the
   * window is hidden.
   */
  private Point lastPoint;

  private final Runnable hideTask = new FinsumHideTask(this);
  private final Runnable showTask = new FinsumDelayedShowTask(this);

  private final Scheduler showTimer =
      Scheduler.create(SHOW_DELAY_MS, showTask);

  private final Scheduler hideTimer =
      Scheduler.create(HIDE_DELAY_MS, hideTask);

  private FinsumItem item;
  private final MouseAdapter mouseAdapter = new FinsumMouseHandler(this);

    private final WindowListener windowListener = new FinsumWindowHandler(
      this);

    private final ComponentListener componentListener = new FinsumComponentHandler(this);

  public FinsumPopupController(ChartPanel chartPanel)
  {
    this.chartPanel = chartPanel;

    this.chartPanel.addMouseListener(mouseAdapter);
    this.chartPanel.addMouseMotionListener(mouseAdapter);
  }

  /**
   * While the window is visible, a move only restarts the hide countdown and cancels any pending
   * show, so the window stays where it is. While it is hidden, the point is kept and the hide
   * timer is stopped before the show timer starts.
   */
  private void scheduleShow(Point point)
  {
    boolean bypass = FinsumFlags.bypass;
    if (!bypass) {
      if (infoWindow != null && infoWindow.isVisible()) {
        hideTimer.start();
        showTimer.stop();
        return;
      }

      lastPoint = point;
      hideTimer.stop();
    }

    showTimer.start();
    if (!bypass) {
      return;
    }

    hideTimer.start();
    showTimer.stop();
  }

  /**
   * Shows the window at the last point with the current item.
   */
  private void showWindow()
  {
    if (!FinsumFlags.bypass) {
      // The window is created only once, and the listeners are registered on the owning window at
      // that time.
      if (infoWindow == null) {
        Window window = ErrorLog.windowOf(chartPanel);
        if (window != null) {
          window.addWindowListener(windowListener);
          window.addComponentListener(componentListener);
        }

        infoWindow = new FinsumInfoWindow(window, chartPanel);
      }

      infoWindow.positionAt(lastPoint);
      infoWindow.setVisible(true);
    }
    // A null item makes update hide the window again.
    infoWindow.update(item);
    hideTimer.start();
  }

  /**
   * Stops both timers and hides the window.
   */
  private void hideWindow()
  {
    showTimer.stop();
    hideTimer.stop();
    if (FinsumFlags.bypass || infoWindow != null) {
      infoWindow.setVisible(false);
    }
  }

  /**
   * While the window is visible, the update is queued through invokeLater and the item is stored.
   * A null item while hidden stops both timers, so a pending show does not open an empty popup.
   */
  public void setItem(FinsumItem finsumItem)
  {
    boolean bypass = FinsumFlags.bypass;
    if ((bypass || infoWindow != null) && infoWindow.isVisible()) {
      ErrorLog.invokeLater(new FinsumShowTask(this, finsumItem));
      if (!bypass) {
        this.item = finsumItem;
        return;
      }
    }

    if (finsumItem == null) {
      showTimer.stop();
      hideTimer.stop();
    }

    this.item = finsumItem;
  }

  /**
   * Does nothing before the window has been created.
   */
  public void refreshWindow()
  {
    if (FinsumFlags.bypass || infoWindow != null) {
      infoWindow.refreshFonts();
    }
  }

  static void hideWindowOf(FinsumPopupController controller)
  {
    controller.hideWindow();
  }

  static void showWindowOf(FinsumPopupController controller)
  {
    controller.showWindow();
  }

  static void scheduleShowOf(FinsumPopupController controller, Point point)
  {
    controller.scheduleShow(point);
  }

  static FinsumInfoWindow getInfoWindow(FinsumPopupController controller)
  {
    return controller.infoWindow;
  }
}
