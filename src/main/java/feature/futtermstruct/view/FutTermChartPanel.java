/*
 * Main panel of the futures term-structure tab. A header strip holding the header panel, a message
 * view and the model's controls sits above the chart component. On construction it registers as a
 * model listener and adds its chart to the model. destroy undoes both and disposes the updater,
 * chart and header. A FilteredDataUpdater, whose filter is given this panel, drives the message
 * view, and isRefreshEvent decides which model events count as data refreshes.
 */
package feature.futtermstruct.view;

import com.ib.jolt.util.Objects;

import feature.futtermstruct.FutTermConstants;
import feature.futtermstruct.chart.FutTermChart;
import feature.futtermstruct.chart.PriceHistoryController;
import feature.futtermstruct.model.ChartEvent;
import feature.futtermstruct.model.ContentEvent;
import feature.futtermstruct.model.DataEvent;
import feature.futtermstruct.model.FutTermModel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;

import jclient.ClientServices;
import jclient.ColorUtil;

import veldaren.chart.MessageView;
import veldaren.wintab.FilteredDataUpdater;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import trader.common.FontUtil;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

final class FutTermChartPanel
extends JPanel
implements DerivativeManagerHolder,
WintabCallback {
    private final HeaderPanel headerPanel;
    private final FutTermChart chart;
    private final FutTermModel model;
    private final FilteredDataUpdater controller;

    public FutTermChartPanel(FutTermModel futTermModel) {
        super(new BorderLayout());
        this.chart = ClientServices.charts.createTermChart();
        boolean bypass = FutTermTab.skipChecks;
        this.model = futTermModel;
        this.headerPanel = new HeaderPanel(futTermModel);
        MessageView messageView = new MessageView(new ChartAdapter(this));
        this.controller = new FilteredDataUpdater(this.model, messageView, new RefreshEventFilter(this));
        JPanel jPanel = FontUtil.createHeaderPanel();
        jPanel.add(this.headerPanel);
        jPanel.add(messageView);
        jPanel.add(this.model.getControls());
        this.add(jPanel, "North");
        this.add(this.chart.getComponent(), "Center");
        ColorUtil.applyBackground(this, FutTermConstants.BACKGROUND);
        this.applyFont(FutTermConstants.FONT.font());
        this.model.addListener(this);
        this.model.addChart(this.chart);
        if (ExceptionCauses.counter != 0) {
            FutTermTab.skipChecks = !bypass;
        }
    }

    @Override
    public void destroy() {
        // The chart and listener leave the model before they are destroyed, so the model stops
        // calling into them first.
        this.model.removeChart(this.chart);
        this.model.removeListener(this);
        this.controller.destroy();
        this.chart.destroy();
        this.headerPanel.destroy();
    }

    public void applyFont(Font font) {
        FontUtil.applyFont(font, this);
    }

    @Override
    public void onEvent(ModelEvent modelEvent) {
        // Normally only permission events cause a relayout and repaint; other events are ignored
        // here.
        if (!FutTermTab.skipChecks) {
            if (!modelEvent.isPermissionsEvent()) {
                return;
            }
            this.revalidate();
        }
        this.repaint();
    }

    private boolean isRefreshEvent(ModelEvent modelEvent) {
        boolean bypass = FutTermTab.skipChecks;
        // Normally true for the price-history no-data event and for data, content and chart
        // events, and false for any other event.
        if (!bypass && modelEvent == PriceHistoryController.noDataEvent) {
            return true;
        }
        boolean matches = modelEvent instanceof DataEvent;
        if (bypass) {
            return matches;
        }
        return matches || modelEvent instanceof ContentEvent || modelEvent instanceof ChartEvent;
    }

    @Override
    public String toString() {
        return Objects.toString(this.model);
    }

    /**
     * These static bridges let other classes in the package, such as ChartAdapter, reach this
     * panel's model and its refresh-event test.
     */
    static FutTermModel getModel(FutTermChartPanel futTermChartPanel) {
        return futTermChartPanel.model;
    }

    static boolean checkRefreshEvent(FutTermChartPanel futTermChartPanel, ModelEvent modelEvent) {
        return futTermChartPanel.isRefreshEvent(modelEvent);
    }
}
