package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import com.ib.chart.charting.HmdsChartMgr;
import com.ib.chart.charting.SeriesPalette;
import com.ib.chart.charting.SeriesStyle;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.axis.AxisModel;
import com.ib.chart.charting.axis.DomainAxisModel;
import com.ib.chart.charting.plot.PlotColorSource;
import com.ib.chart.charting.plot.PlotSet;
import com.ib.chart.charting.gui.ChartView;
import com.ib.chart.charting.gui.ChartViewController;
import com.ib.chart.charting.gui.DrawInfo;
import com.ib.chart.charting.tooltip.TooltipGenerator;
import com.ib.chart.charting.tooltip.TooltipValueFormatter;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.plot.scroll.ScrollableChartPanel;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import cybezo.data.LoadedData;
import cybezo.data.series.SeriesValues;
import cybezo.settings.ChartDisplayColor;
import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ConstantChartColor;

import feature.font.FontType;
import feature.mdbuttons.MarketDataOptions;

import jclient.Client;

import jutils.ObservableListener;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.CombinedDomainXYPlot;

import solleza.SeriesSource;

import trader.common.TraderLogger;
import trader.common.hotkey.HotkeyHandler;

/**
 * The base of the chart panels: a panel that shows one chart, in a chart panel of its own, once
 * the chart has been made. A panel made from chart settings makes its chart at once: the chart's
 * manager, its axes and data feed (through the factory methods that subclasses override), the
 * view that answers the mouse, and the chart panel.
 */
public abstract class IconHolder extends JPanel implements ChartViewController, SeriesSource
{
	/** The name under which the settings keep the annotations of the first plot. */
	private static final String PRIMARY_PLOT = "Primary";

	private ScrollableChartPanel chartPanel;
	private JFreeChart chart;
	private TwsChartSettings chartSettings;
	private HotkeyHandler actionHandler;
	private HmdsChartMgr chartMgr;
	private ChartDataFeed chartDataFeed;
	private FontType fontType;
	private boolean showingChart;
	private final List<XYAnnotation> shownAnnotations = new ArrayList<XYAnnotation>();

	/** The view on top of the chart panel; null for a panel made without chart settings. */
	protected ChartView chartView;

	protected IconHolder()
	{
		super(new BorderLayout());
	}

	/**
	 * A panel for the chart of the settings, on the time axis, in the font type.
	 * @param actionHandler where the hotkeys pressed on the chart go
	 * @param options       how the chart's market data is subscribed
	 * @param logger        the log of the chart's data, or null
	 */
	protected IconHolder(TwsChartSettings settings, HotkeyHandler actionHandler, MarketDataOptions options,
			TraderLogger logger, FontType fontType)
	{
		this();
		this.chartSettings = settings;
		this.actionHandler = actionHandler;
		this.fontType = fontType;
		SeriesStyleHolder styleHolder = new PrimaryStyle();
		chartMgr = new HmdsChartMgr(styleHolder);
		chartMgr.addListener(HmdsChartMgr.ObservableProperty.REDRAW, new AnnotationApplier(this));
		ChartWindowConfig windowConfig = Client.instance().getUserSettings().getChartSettings().getWindowConfig();
		chartDataFeed = createChartData(this, settings, new TimeAxisModel(), createAxisModel(), windowConfig, false,
				options, logger, fontType);
		chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, new CombinedDomainXYPlot(new DateAxis()), false);
		initChartPanel();
		chartView = createChartView(chart, new ValueTooltips(this), chartMgr.getDrawInfo(), windowConfig, this,
				actionHandler, styleHolder);
		chartPanel.setChartView(chartView);
	}

	/**
	 * The component that shows the chart: the panel itself.
	 */
	public JComponent getComponent()
	{
		return this;
	}

	/**
	 * The chart panel that shows the chart, or null before a chart was shown.
	 */
	public ScrollableChartPanel getChartPanel()
	{
		return chartPanel;
	}

	/** The component that draws the chart: the chart panel. */
	public JComponent getChartComponent()
	{
		return chartPanel;
	}

	@Override
	public HmdsChartMgr getChartMgr()
	{
		return chartMgr;
	}

	public ChartDataFeed getChartDataFeed()
	{
		return chartDataFeed;
	}

	/** The settings of the chart; null for a panel made without them. */
	public TwsChartSettings getChartSettings()
	{
		return chartSettings;
	}

	/** Where the hotkeys pressed on the chart go. */
	public HotkeyHandler getActionHandler()
	{
		return actionHandler;
	}

	/** Whether the user may work with the chart: zoom it, scroll it, and see its tooltips. */
	@Override
	public boolean allowsInteraction()
	{
		return true;
	}

	/** Whether the panel is busy putting a new chart in place; what it marks does not change then. */
	public boolean isShowingChart()
	{
		return showingChart;
	}

	/**
	 * Completes the panel once the subclass has added its parts: they get the panel's font.
	 */
	protected void finishInit()
	{
		if (fontType != null)
			setFont(fontType.font());
		revalidate();
	}

	/** Makes the view on top of the chart panel. */
	protected ChartView createChartView(JFreeChart jfreeChart, TooltipGenerator tooltipGenerator, DrawInfo drawInfo,
			ChartWindowConfig windowConfig, ChartViewController controller, HotkeyHandler keyListener,
			SeriesStyleHolder holder)
	{
		return new ChartView(jfreeChart, tooltipGenerator, drawInfo, windowConfig, controller, keyListener, holder);
	}

	/** Makes the model of the chart's value axes; without one, the plots keep axes of their own. */
	protected AxisModel createAxisModel()
	{
		return null;
	}

	/** Makes the feed of the chart's data. */
	protected ChartDataFeed createChartData(SeriesSource seriesSource, TwsChartSettings twsSettings,
			DomainAxisModel contract, AxisModel axisModel, ChartWindowConfig windowConfig, boolean vertical,
			MarketDataOptions keepAlivePreference, TraderLogger logger, FontType fontType)
	{
		return new ChartDataFeed(0);
	}

	/** Told when the data of the chart has been loaded. */
	protected void onDataLoaded(LoadedData data)
	{
	}

	/** Takes new settings for the chart, its graph and the count of bars it aims at. */
	protected void applySettings(TwsChartSettings twsChartData, TwsGraphSettings graphSettings, int targetBarCount)
	{
		reloadSettings(twsChartData, true);
	}

	/** Told when the layout of the chart's plots changed. */
	protected void onLayoutChanged()
	{
	}

	/**
	 * Puts the settings in place of the chart's own and draws the chart again.
	 * @param redrawNow false to leave the drawing to the next change of the chart
	 */
	protected void reloadSettings(TwsChartSettings settings, boolean redrawNow)
	{
		chartSettings = settings;
		if (redrawNow && chartMgr != null)
			chartMgr.redraw();
	}

	/**
	 * Puts the annotations that the settings keep for the first plot on it, in place of those put
	 * there before.
	 */
	private void applyAnnotations()
	{
		PlotSet plots = chartMgr.getPlotModel().getPlotSet();
		PlotColorSource plot = plots == null ? null : plots.getPlot(0);
		if (plot == null || chartSettings == null)
			return;
		for (XYAnnotation annotation : shownAnnotations)
			plot.removeAnnotation(annotation);
		shownAnnotations.clear();
		List<XYAnnotation> annotations = chartSettings.getAnnotations().get(PRIMARY_PLOT);
		if (annotations == null)
			return;
		for (XYAnnotation annotation : annotations)
		{
			plot.addAnnotation(annotation);
			shownAnnotations.add(annotation);
		}
	}

	/**
	 * Shows the chart, in place of the one shown before.
	 */
	protected void showChart(JFreeChart chart)
	{
		showingChart = true;
		try
		{
			if (chartPanel == null)
				initChartPanel();
			chartPanel.setChart(chart);
			revalidate();
			repaint();
		}
		finally
		{
			showingChart = false;
		}
	}

	/**
	 * Puts a chart panel in place of what the panel shows, with the panel's chart if it has one;
	 * a drag over it zooms in.
	 */
	protected void initChartPanel()
	{
		removeAll();
		chartPanel = new ScrollableChartPanel(chart);
		if (chartMgr != null)
			chartMgr.getDrawInfo().setRenderingInfo(chartPanel.getChartRenderingInfo());
		add(chartPanel, BorderLayout.CENTER);
	}

	/**
	 * Drops the chart; the panel shows nothing afterwards.
	 */
	public void destroy()
	{
		chartPanel = null;
		removeAll();
	}

	/** Each redraw of the chart brings its plot's annotations up to the settings. */
	private static final class AnnotationApplier implements ObservableListener<SeriesStyleHolder>
	{
		private final IconHolder panel;

		AnnotationApplier(IconHolder panel)
		{
			this.panel = panel;
		}

		@Override
		public void onChange(SeriesStyleHolder style)
		{
			panel.applyAnnotations();
		}
	}

	/** The time axis of the panel's chart. */
	private static final class TimeAxisModel extends DomainAxisModel
	{
	}

	/** The chart's series are drawn in the color of the primary series. */
	private static final class PrimaryStyle implements SeriesStyleHolder, SeriesPalette
	{
		@Override
		public SeriesPalette getColorPalette()
		{
			return this;
		}

		@Override
		public SeriesStyle getStyle()
		{
			return new SeriesStyle(ConstantChartColor.PRIMARY_SERIES, colorFor(ConstantChartColor.PRIMARY_SERIES));
		}

		@Override
		public Color colorFor(Object colorKey)
		{
			return colorKey instanceof ChartDisplayColor ? ((ChartDisplayColor) colorKey).getScreenColor() : null;
		}
	}

	/**
	 * The tooltip of a value of a series is written by the panel when it formats values, else the
	 * entity's own tooltip shows.
	 */
	private static final class ValueTooltips implements TooltipGenerator
	{
		private final IconHolder panel;

		ValueTooltips(IconHolder panel)
		{
			this.panel = panel;
		}

		@Override
		public String generateToolTip(ChartEntity entity)
		{
			if (!(entity instanceof XYItemEntity) || !(panel instanceof TooltipValueFormatter) || panel.chartSettings == null)
				return entity.getToolTipText();
			XYItemEntity item = (XYItemEntity) entity;
			TwsGraphSettings graph = graphOf(item.getSeriesIndex());
			double value = item.getDataset().getYValue(item.getSeriesIndex(), item.getItem());
			String text = ((TooltipValueFormatter) panel).formatTooltipValue(graph,
					new SeriesValues(item.getDataset(), item.getSeriesIndex()), value, graph == null ? null : graph.getPriceRule());
			Comparable<?> key = item.getDataset().getSeriesKey(item.getSeriesIndex());
			return key == null ? text : key + ": " + text;
		}

		/** The graph of the series: the graphs hold the series in their order. */
		private TwsGraphSettings graphOf(int series)
		{
			int i = 0;
			for (TwsGraphSettings graph : panel.chartSettings.getGraphSettingsMap().values())
			{
				if (i++ == series)
					return graph;
			}
			return panel.chartSettings.getPrimaryGraphSettings();
		}
	}
}
