package com.ib.chart.probabilitylab.gui;

/**
 * A piece of chart work that is rendered in steps: it goes back on the render queue until it is
 * done.
 */
interface ChartTask {
  /** Whether the task waits to be rendered. */
  boolean isPending();

  void setRunning(boolean running);

  /** Whether the rendering of the task is complete. */
  boolean isDone();

  /** Called once, after the task is done. */
  void finish();
}
