package com.ib.chart.probabilitylab.gui;

/**
 * Wraps a panel refresh so it can be handed off and run later.
 */
class ChartRefreshRunnable implements Runnable {

  ChartRefreshRunnable(final ColumnLayoutDialog panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    ColumnLayoutDialog.refresh(panel);
  }

  final ColumnLayoutDialog panel;
  
}
