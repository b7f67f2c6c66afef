/*
 * Adapts the futures term-structure chart panel to a message view. The view asks it whether to
 * hide the chart and which model and background color to use, and calls back on content changes so
 * the panel lays out and redraws again.
 */
package feature.futtermstruct.view;

import feature.futtermstruct.FutTermConstants;

import java.awt.Color;

import jclient.MarketDataContract;

import veldaren.chart.MessageViewAdapter;

class ChartAdapter
extends MessageViewAdapter {
    final FutTermChartPanel panel;

    ChartAdapter(FutTermChartPanel futTermChartPanel) {
        this.panel = futTermChartPanel;
    }

    @Override
    public boolean isChartHidden() {
        // Normally the chart is hidden when the model's security info does not hold a valid
        // contract.
        boolean hidden = MarketDataContract.isValid(FutTermChartPanel.getModel(this.panel).getSecurityInfo());
        if (!FutTermTab.skipChecks) {
            hidden = !hidden;
        }
        return hidden;
    }

    @Override
    public Object getChartModel() {
        return FutTermChartPanel.getModel(this.panel);
    }

    @Override
    public Color getChartColor() {
        return FutTermConstants.BACKGROUND;
    }

    @Override
    public void onMessageViewChanged() {
        this.panel.revalidate();
        this.panel.repaint();
    }
}
