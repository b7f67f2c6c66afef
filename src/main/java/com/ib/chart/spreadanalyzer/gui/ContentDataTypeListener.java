/*
 * Hands each data type change to the owning panel's invokeLater, wrapped with this listener in a
 * SwingRunnable, instead of handling it here.
 */
package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent.DataType;

import jalrotor.models.Callback;

final class ContentDataTypeListener implements Callback<DataType> {
    final SpreadAnalyzerPanel owner;
    
    ContentDataTypeListener(final SpreadAnalyzerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute(final DataType item) {
        owner.invokeLater(new SwingRunnable(this, item));
    }
}
