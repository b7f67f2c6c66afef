/*
 * Swing panel that shows a portfolio backtest as a thumbnail chart of the configured contract,
 * plus a basis contract when one is set, and is driven through the PerformanceView calls
 * setActive, setDate and setLabel. The constructor builds chart settings from the portfolio
 * config, turns off live updates and interaction, and adds a row of series check boxes above the
 * chart. Error icons and one movable date marker share the annotation list stored under the
 * "Primary" key, which addMarkerLine and removeMarkerLine change in place. The percentMode flag
 * decides whether tooltips show converted currency values or percent change.
 */
package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.HmdsChartMgr.ObservableProperty;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.annotations.CenteredImageAnnotation;
import com.ib.chart.charting.annotations.VerticalLineLabelAnnotation;
import com.ib.chart.charting.axis.AxisModel;
import com.ib.chart.charting.axis.DomainAxisModel;
import com.ib.chart.charting.axis.MarkerRenderHelper;
import com.ib.chart.charting.gui.ChartView;
import com.ib.chart.charting.gui.ChartViewController;
import com.ib.chart.charting.gui.DrawInfo;
import com.ib.chart.charting.plot.PlotColorSource;
import com.ib.chart.charting.plot.PlotSet;
import com.ib.chart.charting.tooltip.TooltipGenerator;
import com.ib.chart.charting.tooltip.TooltipValueFormatter;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.gui.IconHolder;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.mdbuttons.MarketDataOptions;
import feature.backtesting.data.BacktestingSubscriptions;
import feature.backtesting.data.BacktestPortfolioConfig;
import feature.volatilitylab.ui.ColoredCheckBox;

import feature.portfoliobuilder.ui.PerformanceView;

import solleza.ChartUtils;
import solleza.SeriesSource;
import solleza.settings.TimePeriod;
import solleza.settings.GraphStyle;
import solleza.settings.PriceSources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jccp.MarketDataType;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import cybezo.data.LoadedData;
import cybezo.data.series.ChartSeriesDataset;
import cybezo.data.series.SeriesValues;
import trader.common.hotkey.HotkeyHandler;
import cybezo.settings.AdjustableChartColor;
import cybezo.settings.ChartFlavor;
import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ConstantChartColor;

import jmarketrules.PriceRule;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.wintab.grid.WintabViewMode;

import jutils.DecimalFormatter;
import jutils.IconKind;
import jutils.ObservableListener;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.annotations.XYImageAnnotation;

import trader.common.ActionKeys;
import trader.common.TraderLogger;
import trader.common.tag.TimeTagLabels;

/**
 * Chart panel to be used for portfolio builder backtest charts
 */
public class BacktestChartPanel extends IconHolder implements TooltipValueFormatter, PerformanceView {

    private final BacktestEventHandler eventHandler = new BacktestEventHandler(this, null);
    private final MarkerRenderHelper axisModel = new BacktestMarkerRenderHelper(this, new MarkerRenderHelper());

    private static final String percentSuffix = "%";
    private static final int LABEL_WIDTH = 100;
    private static final int DEFAULT_PADDING = 100;

    private final JPanel topPanel;

    private final JComponent hostComponent;
    private final BacktestPortfolioConfig dataSource;
    private boolean percentMode;

    /**
     * Field initializers run right after the superclass constructor returns, so this listener
     * exists when the constructor registers it; destroy removes the same instance.
     */
    private final ObservableListener<SeriesStyleHolder> redrawListener = new BacktestChartRedrawer(this);

    /**
     * Current date marker, or null before any date is set; kept so the previous line can be taken
     * out of the annotation list and so setFont can restyle it.
     */
    private VerticalLineLabelAnnotation markerLine;

    @Override
    public JComponent getComponent() {
        return this;
    }

    private double getDataSourceValue() {
        return  dataSource.getValue();
    }


    public BacktestChartPanel(BacktestPortfolioConfig dataSource, ChartWindowConfig windowConfig,
            JComponent hostComponent) {
        // createChartSettings is static because it runs as an argument to the superclass
        // constructor, before this instance exists.
        super(createChartSettings(dataSource, windowConfig),
                new BacktestHotkeyHandler(windowConfig, null),
                new MarketDataOptions(MarketDataType.TOP, KeepAlivePreference.AS_IS, false),
                null, FontType.BACKTESTING_TOOL);

        getChartMgr().addListener(ObservableProperty.REDRAW, redrawListener);

        this.dataSource = dataSource;
        setBackground(Color.BLACK);
        getChartDataFeed().setLiveUpdates(false);
        // Interaction is disabled here; the hotkey handler was built with a null panel before this
        // panel existed, so it receives this panel next, and the cast relies on the handler passed
        // to super.
        getChartMgr().setInteractionEnabled(false);
        ((BacktestHotkeyHandler)getActionHandler()).setPanel(this);

        this.hostComponent = hostComponent;

        final FontType fontType = FontType.BACKTESTING_TOOL;
        getChartComponent().setBackground(Color.BLACK);
        // topPanel is assigned inside the add call; the check-box row goes north and the chart
        // fills the center.
        add(topPanel = createTopPanel(dataSource, fontType), BorderLayout.NORTH);
        add(getChartComponent(), BorderLayout.CENTER);

        finishInit();
    }

    /** {@inheritDoc} */
    @Override
    public void destroy() {
        super.destroy();
        getChartMgr().removeListener(ObservableProperty.REDRAW, redrawListener);
    }

    @Override
    public Dimension getPreferredSize() {
        // Width is LABEL_WIDTH (100) scaled for the backtesting font; height follows the host
        // component's current height.
        int labelWidth = FontSizeAdjuster.scale(LABEL_WIDTH, FontType.BACKTESTING_TOOL.font());
        return new Dimension(labelWidth, hostComponent.getHeight());
    }

    /** {@inheritDoc} */
    @Override
    protected void initChartPanel() {
        // The superclass builds the chart panel first; zoom and pan are then switched off and
        // every background is forced black.
        super.initChartPanel();
        getChartPanel().setZoomEnabled(false);
        getChartPanel().setPanEnabled(false);
        getChartPanel().setBackground(Color.BLACK);
        getChartPanel().setViewMode(WintabViewMode.COMPACT);
        getChartPanel().getChart().setBackgroundPaint(Color.BLACK);
    }

    /** {@inheritDoc} */
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // topPanel is final but still null if setFont runs before the constructor assigns it, so
        // it is checked first.
        if (topPanel != null) {
            topPanel.setFont(font);
            for (Component c : topPanel.getComponents()) {
                c.setFont(font);
            }
        }
        if (font != null) {
            // The marker keeps its own font, the backtesting font adjusted by -4, not the font
            // passed in.
            if (markerLine != null) {
                markerLine.setFont(getAnnotationFont());
            }
        }
    }

    private Font getAnnotationFont() {
        return FontType.BACKTESTING_TOOL.adjustFont(-4.0F);
    }

    @Override
    public void setActive(boolean isActive) {
        // While isShowingChart is true the call is ignored and percentMode keeps its value.
        if (isShowingChart())
            return;
        // percentMode is read only by formatTooltipValue; a redraw refreshes what is shown once a
        // chart view exists.
        percentMode = isActive;
        if (chartView == null)
            return;
        chartView.getChartMgr().redraw();
    }

    /** {@inheritDoc} */
    @Override
    protected ChartView createChartView(JFreeChart jfreeChart, TooltipGenerator tooltipGenerator, DrawInfo drawInfo,
            ChartWindowConfig windowConfig, ChartViewController controller, HotkeyHandler keyListener, SeriesStyleHolder holder) {
        // Each chart view of this panel is an overlay that hit-tests by plot area.
        return new BacktestChartOverlay(this, jfreeChart, tooltipGenerator, drawInfo, windowConfig, controller, keyListener, holder);
    }

    @Override
    protected AxisModel createAxisModel() {
        return new BacktestAxisModel(this);
    }

    @Override
    protected ChartDataFeed createChartData(SeriesSource seriesSource,
            TwsChartSettings twsSettings, DomainAxisModel contract, AxisModel axisModel,
            ChartWindowConfig windowConfig, boolean vertical,
            MarketDataOptions keepAlivePreference, TraderLogger logger, FontType fontType) {
        return new BacktestChartDataFeed(this, seriesSource,
                twsSettings, contract, axisModel,
                windowConfig, vertical, keepAlivePreference,
                logger, fontType);
    }

    /** {@inheritDoc} */
    @Override
    public boolean allowsInteraction() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDataLoaded(LoadedData data) {
    }

    /** {@inheritDoc} */
    @Override
    protected void applySettings(TwsChartSettings twsChartData, TwsGraphSettings graphSettings,
            int targetBarCount) {
        // Graph settings and target bar count are ignored; only the chart settings are reloaded,
        // with false as the second argument.
        reloadSettings(twsChartData, false);
    }

    /** {@inheritDoc} */
    @Override
    protected void onLayoutChanged() {
    }


    private JPanel createTopPanel(final BacktestPortfolioConfig source,
            final FontType fontType) {

        final JPanel topPanel = new JPanel();
        topPanel.setOpaque(false);
        // Right-aligned flow with a horizontal gap of DEFAULT_PADDING / 10 = 10 and a vertical gap
        // of 2.
        topPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, DEFAULT_PADDING / 10, 2));

        // A box appears only for a non-empty contract; its listener gets series index 0 and the
        // first series color.
        if (!MarketDataContract.isEmpty(source.getContract())) {
            final String series = TimeTagLabels.SERIES_LABEL.text();
            final Color color = IconKind.FIRST_SERIES_COLOR;
            final SeriesCheckBoxListener quoteController = new SeriesCheckBoxListener(this, 0);

            final JCheckBox quoteBox = createSeriesCheckBox(series, color, quoteController, fontType);
            topPanel.add(quoteBox);
        }

        if (!MarketDataContract.isEmpty(source.getBasisContract())) {
            final String series = source.getBasisContract().getDisplayName();
            final Color color = IconKind.SECOND_SERIES_COLOR;

            // Index 1 pairs with the basis graph, which createChartSettings adds only under the
            // same non-empty test.
            final SeriesCheckBoxListener basisController = new SeriesCheckBoxListener(this, 1);
            final JCheckBox basisBox = createSeriesCheckBox(series, color, basisController, fontType);
            topPanel.add(basisBox);

        }

        return topPanel;
    }

    private JCheckBox createSeriesCheckBox(final String series, final Color color,
            final ItemListener controller, final FontType fontType) {
        final JCheckBox box = new ColoredCheckBox(series, color);
        // The box is selected before the listener is attached, so the initial selection sends no
        // item event to it.
        box.setSelected(true);
        box.setBackground(Color.BLACK);
        box.addItemListener(controller);
        box.setFont(fontType.font());
        return box;
    }

    private static TwsChartSettings createChartSettings(BacktestPortfolioConfig source,
            ChartWindowConfig windowConfig) {

        final TwsChartSettings twsChartSettings = ChartSettingsFactory.create(source.getContract(),
                windowConfig);

        final TwsGraphSettings graphSettings = twsChartSettings.getPrimaryGraphSettings();
        // The primary graph uses the contract's display name as its title and the basic graph
        // style.
        graphSettings.setTitle(source.getContract().getDisplayName());
        graphSettings.setStyle(GraphStyle.BASIC);

        // just want a thumbnail
        twsChartSettings.setFlavor(ChartFlavor.THUMBNAIL);

        // no indicators
        twsChartSettings.setHideIndicators(true);
        // no drawings
        twsChartSettings.setHideDrawings(true);
        // just get the right range
        twsChartSettings.setTimePeriod(TimePeriod.parse(source.getPeriod().toLowerCase()));

        // no pre/post market
        twsChartSettings.setShowOutsideRth(false);

        // postpone load
        twsChartSettings.setLoadImmediately(false);

        // Primary and basis graphs get the primary and secondary series colors, matching the
        // check-box colors used in the top panel.
        graphSettings.setColor(new AdjustableChartColor(
                ConstantChartColor.PRIMARY_SERIES));
        graphSettings.setShowLabel(true);
        graphSettings.setPriceSource(PriceSources.STANDARD);

        if (!MarketDataContract.isEmpty(source.getBasisContract())) {
            // The basis graph starts as a copy of the primary settings, then overrides price
            // source, title, main-graph flag, label and color; it is stored under a key built from
            // its contract and label provider, so a graph with the same key would be replaced.
            final TwsGraphSettings basisSettings = twsChartSettings.getPrimaryGraphSettings()
                    .copyFor(source.getBasisContract());

            basisSettings.setPriceSource(PriceSources.STANDARD);
            basisSettings.setTitle(source.getBasisContract().getDisplayName());
            basisSettings.setMainGraph(false);
            basisSettings.setShowLabel(true);
            basisSettings.setColor(new AdjustableChartColor(
                    ConstantChartColor.SECONDARY_SERIES));

            final GraphKey graphKey = TwsGraphSettings.createKey(
                    basisSettings.getContract(),
                    basisSettings.getLabelProvider());
            twsChartSettings.getGraphSettingsMap().put(graphKey, basisSettings);
        }

        /* Start of error data start date handling */
        final List<XYAnnotation> shapeAnnot = new ArrayList<>();

        // Each error date becomes an error icon centered at that time in epoch milliseconds, with
        // a tooltip holding the message and the formatted date.
        if (!source.getErrorDates().isEmpty()) {
            for (final Map.Entry<Date, String> entry : source.getErrorDates().entrySet()) {
                final XYImageAnnotation image = new CenteredImageAnnotation(entry.getKey().getTime(), ActionKeys.ERROR_ICON.getImage());
                String desc = TimeTagLabels.DATA_ERROR_TOOLTIP.format(new String[]{entry.getValue(),
                        BacktestingSubscriptions.formatDate(entry.getKey())});
                image.setToolTipText(desc);
                shapeAnnot.add(image);
            }
        }
        final Map<String, List<XYAnnotation>> annots = new HashMap<>();
        // The list is stored even when empty, because addMarkerLine and removeMarkerLine fetch it
        // by this key and add to or remove from it.
        annots.put("Primary", shapeAnnot);
        twsChartSettings.setAnnotations(annots);

        /* END OF error data start date handling */

        return twsChartSettings;
    }


    /**
     * Percent change from originalNumber to number: 110 against 100 gives (1.1 - 1) * 100 = 10; an
     * originalNumber of 0 gives an infinite or NaN result under double division.
     */
    private static double percentChange(final double number, final double originalNumber) {
        return (number / originalNumber - 1) * 100;
    }

    @Override
    public void setLabel(String label) {
        // fill the series label [0] on the fly,
        // but be careful there's nothing here at init
        TwsGraphSettings graphSettings = getChartDataFeed().getSettings().getPrimaryGraphSettings();
        // Each stage may still be missing during startup, so the method returns at the first null.
        if (graphSettings == null)
            return; // not initialized yet

        // The title is updated even when the chart has no data; only the dataset label waits for
        // loaded data.
        graphSettings.setTitle(label);
        if (!getChartMgr().hasData())
            return; // chart is empty

        // calculate appropriate label based on current settings
        final String[] seriesLabels = graphSettings.getLabelProvider()
                .getLabels(graphSettings,
                        ChartUtils.of(graphSettings));

        // grab the values from the dataset and poke in values
        final PlotSet plotSet = getChartMgr().getPlotModel().getPlotSet();
        if (plotSet == null)
            return; // still not ready
        // Only series 0 of plot 0 receives seriesLabels[0]; no other computed label is applied.
        final PlotColorSource plot = plotSet.getPlot(0);
        if (plot == null)
            return; // still not ready
        final ChartSeriesDataset dataset = plot.getDataset();
        if (dataset == null)
            return; // still not ready
        dataset.getSeries(0).setLabel(seriesLabels[0]);
    }


    @Override
    public void setDate(Date date) {
        // Ignored while isShowingChart is true and until the time axis exists; a null date removes
        // the marker, any other date replaces it.
        if (isShowingChart())
            return;
        if (getChartMgr().getPlotModel().getTimeAxis() == null)
            return; // chart is not initialized yet

        if (date != null) {
            addMarkerLine(date);
        } else {
            removeMarkerLine();
        }
        // addMarkerLine also redraws when the view exists, so a non-null date requests a redraw
        // there and again here.
        if (chartView == null)
            return;
        chartView.getChartMgr().redraw();
    }


    private void addMarkerLine(Date date) {
        if (getChartMgr().getPlotModel().getTimeAxis() == null)
            return;

        // The previous marker is removed before a new one is made, so repeated calls do not leave
        // several lines in the list.
        if (markerLine != null) {
            ((List) getChartSettings().getAnnotations().get("Primary")).remove(markerLine);
        }

        // The line sits at the date in epoch milliseconds, uses the smaller annotation font and
        // shows the marker label; its tooltip adds the formatted date.
        markerLine = new VerticalLineLabelAnnotation(
                date.getTime(),
                getAnnotationFont(),
                TimeTagLabels.MARKER_LABEL.text());

        markerLine.setToolTipText(TimeTagLabels.MARKER_LABEL.text() + ": " +
                BacktestingSubscriptions.formatDate(date));

        ((List) getChartSettings().getAnnotations().get("Primary")).add(markerLine);

        if (chartView == null)
            return;
        chartView.getChartMgr().redraw();
    }

    private void removeMarkerLine() {
        if ((isShowingChart()))
            return;

        // remove returns false when the marker is not in the list, as before any date is set, and
        // then no redraw happens; the field keeps its last value.
        boolean redraw = ((List) getChartSettings().getAnnotations().get("Primary")).remove(markerLine);
        if (redraw) {
            if (chartView == null)
                return;
            chartView.getChartMgr().redraw();
        }
    }

    @Override
    public String formatTooltipValue(TwsGraphSettings graphSettings, SeriesValues seriesValues,
            double value, PriceRule priceRule) {
        String result = null;
        // When percentMode is false, the raw value is converted into the data source's currency.
        if (!percentMode) {
            // The boxed value is converted into the config's currency and unboxed again for
            // formatting.
            final double displayValue = BacktestingSubscriptions
                    .convertCurrency(Double.valueOf(value), dataSource.getCurrency()).doubleValue();
            result = DecimalFormatter.format(displayValue);
        } else {
            // calculate the increase since the start
            final double lastValue = seriesValues.getValue(0);
            final double now = percentChange(value, lastValue);
            result = DecimalFormatter.format(now) + percentSuffix;
        }
        return result;
    }

}
