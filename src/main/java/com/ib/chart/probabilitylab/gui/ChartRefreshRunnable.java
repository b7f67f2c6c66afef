/*
 * Runnable that refreshes one chart panel through ProbabilityChartPanel.refresh each time it runs.
 */
package com.ib.chart.probabilitylab.gui;

class ChartRefreshRunnable implements Runnable {

  ChartRefreshRunnable(final ProbabilityChartPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    ProbabilityChartPanel.refresh(panel);
  }

  final ProbabilityChartPanel panel;
  
}
