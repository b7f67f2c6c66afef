package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent.DataType;
import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

/**
 * Shows the measure that a data type listener was given: the panel's content plots it from now on
 * and is loaded again.
 */
final class SwingRunnable implements Runnable {
    final ContentDataTypeListener listener;
    final DataType type;

    SwingRunnable(final ContentDataTypeListener listener, final DataType type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        SpreadAnalyzerContentMulti content = listener.owner.getContent();
        if (content == null || content.getDataType() == type) {
            return;
        }
        content.setDataType(type);
        listener.owner.load(content);
    }
}
