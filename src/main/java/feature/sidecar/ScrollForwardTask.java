/*
 * Mirror of the backward fade: in state 0 it runs only while the tab is pressed, raising
 * colorIndex by one per step with delay 100 until the last index of ItemListPanel.getShades(),
 * repainting each step. Example: with four shades it stops once colorIndex is 3.
 */
package feature.sidecar;

import obtator.jutils.thread.Scheduler;

class ScrollForwardTask implements Runnable {

  ScrollForwardTask(HoverVisibilityListener host) {
    super();
    this.host = host;
  }

  final HoverVisibilityListener host;

  @Override
  public void run() {
    int n = ListBaseSidecarWindow.state;
    int delay = TabPanel.isPressed(host.owner) ? 1 : 0;
    if (n == 0) {
      if (delay == 0) {
        return;
      }
      delay = TabPanel.getColorIndex(host.owner);
    }
    if (n == 0) {
      if (delay >= ItemListPanel.getShades().length - 1) {
        return;
      }
      TabPanel.incrementColorIndex(host.owner);
      delay = 100;
    }
    Scheduler.schedule(delay, ScrollForwardTask.this);
    host.owner.repaint();
  }

}
