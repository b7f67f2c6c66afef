package com.ib.chart.probabilitylab.gui;

import jutils.thread.BatchWorker;

/**
 * Processes the chart tasks of a panel.
 */
 class ChartUpdateTask extends BatchWorker<ChartTask> {

  /**
   * Creates an instance of ChartUpdateTask.
   * @param panel
   */
  ChartUpdateTask(final ProbabilityChartPanel panel) {
    this.panel = panel;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean shouldProcess(ChartTask task) {
    return task.isPending();
  }

  /**
   * Render the specified chart task.
   * @param task the chart task to be rendered.
   */
  @Override
  public void process(ChartTask task) {
    boolean dummy = ProbabilityChartPanel.controlFlag;
    // The task is marked running before the render queue update and cleared again only if it is
    // requeued.
    task.setRunning(true);

    // Rendering advances first; the task's done state is checked only after this update.
    ProbabilityChartPanel.getRenderQueue(panel).update();

    // Finish the task when it is done, otherwise queue it again.
    if (!dummy) if (task.isDone()) {
      // A done task is finished and not put back on the queue.
      task.finish();
      if (!dummy)
        return;
    }
    // An unfinished task is cleared from running before it goes back on the panel's render queue.
    task.setRunning(false);
    ProbabilityChartPanel.getRenderQueue(panel).enqueue(task);
  }

  final ProbabilityChartPanel panel;
  
}
