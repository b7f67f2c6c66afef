/*
 * Lays out the chart view's overlay with the stored data area, chart area and items. It is skipped
 * only when both areas are still null, so it can run with one of them null.
 */
package com.ib.chart.finsum;

class FinsumUpdateTask
      implements Runnable
{
  final FinsumChart owner;

  FinsumUpdateTask(FinsumChart chart) { owner = chart; }

  @Override
  public void run()
  {
    if (!FinsumFlags.bypass
        && FinsumChart.dataAreaOf(owner) == null
        && FinsumChart.chartAreaOf(owner) == null) {
      return;
    }

    FinsumChart.viewOf(owner).overlay()
            .layout(
                    FinsumChart.dataAreaOf(owner),
                    FinsumChart.chartAreaOf(owner),
                    FinsumChart.itemsOf(owner));
  }
}
