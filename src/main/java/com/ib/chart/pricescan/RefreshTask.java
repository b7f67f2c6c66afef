package com.ib.chart.pricescan;

/** Applies the model to the view of a controller. */
class RefreshTask implements Runnable
{
    final PriceScanPlotController controller;
    
    RefreshTask( PriceScanPlotController controller) {
        this.controller = controller;
    }
    
    @Override
    public void run() {
        controller.getView().updateSeries();
    }
}
