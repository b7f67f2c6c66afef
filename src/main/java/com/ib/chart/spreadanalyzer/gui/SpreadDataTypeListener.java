package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent.DataType;

import jalrotor.models.Callback;

final class SpreadDataTypeListener implements Callback<DataType> {
    final SubPlotDataTypes owner;
    final SubPlotDef subPlot;
    
    SpreadDataTypeListener(final SubPlotDataTypes owner, final SubPlotDef subPlot) {
        this.owner = owner;
        this.subPlot = subPlot;
    }

    @Override
    public void execute(final DataType item) {
            // Each data type change goes to owner.invokeLater as a DataTypeChangeTask instead of being
            // rendered here.
            owner.invokeLater(new DataTypeChangeTask(this, item));
    }
}
