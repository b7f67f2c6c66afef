/*
 * Creates one model, a view bound to it and a reusable refresh task, and runs that task on the
 * Swing event thread whenever the model reports a change.
 */
package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import javax.swing.SwingUtilities;

@DontObfuscate
public class PriceScanPlotController
{
    private final PriceScanPlotModel model;
    private final PriceScanChartView view;
    private final Runnable refreshTask;
    
    public PriceScanChartView getView() { return view; }
    
    public PriceScanPlotModel getModel() { return model; }
    
    public PriceScanPlotController() {
        model = new PriceScanPlotModel();
        view = new PriceScanChartView( model);
        refreshTask = new RefreshTask( this);
    }
    
    /** Refreshes the view on the event dispatch thread */
    public void modelUpdated() {
        // Called off the event thread, the refresh is queued and runs later; on the event thread
        // it runs at once, before the method returns.
        if ( !SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater( refreshTask);
            return;
        }
        refreshTask.run();
    }
}
