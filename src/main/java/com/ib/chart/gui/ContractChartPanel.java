package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.LongPredicate;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.HighLowRenderer;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.DefaultHighLowDataset;
import org.jfree.data.xy.XYDataset;

import com.ib.chart.ChartContainer;
import com.ib.chart.action.ChartActions;
import com.ib.chart.charting.BarSettings;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.ChartState;
import com.ib.chart.charting.ChartStyle;
import com.ib.chart.charting.annotations.TradeMarkerAnnotation;
import com.ib.chart.charting.plot.PlotContext;
import com.ib.chart.charting.rendering.ChartContext;
import com.ib.chart.charting.rendering.RendererFactory;
import com.ib.chart.charting.rendering.SeriesChart;
import com.ib.chart.charting.tooltip.TooltipInfo;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.execution.Execution;

import cybezo.ContractHolder;
import cybezo.data.series.ChartSeries;
import cybezo.data.series.ChartSeriesContainer;
import cybezo.settings.ChartColorMgr;
import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ShowTradesAsShapes;

import feature.activitymonitor.RefreshListener;

import jclient.AppContext;
import jclient.Client;
import jclient.ClientServices;
import jclient.MarketDataContract;

import jfix.FixMessage;
import jfix.SymbolUtils;

import jutils.ArString;
import jutils.Callback;
import jutils.ErrorLog;

import solleza.data.ExchangeLocalPeriod;
import solleza.settings.BarSize;
import solleza.settings.DataFormat;
import solleza.settings.PriceSources;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodSetting;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;

/**
 * The price chart of one contract: the daily bars of the historical data server over the chart's
 * time period, merged into the period's bar size and drawn as candlesticks in the chart colors,
 * bars or a line, through the chart's renderers. The
 * bars are asked for on the first subscription, and again when the contract or the period changes.
 * The chart tools' commands (ChartActions) zoom, change the bar style and the time period, and
 * mark the session's trades in the contract on the chart. The period popup changes the period through
 * its chart model.
 */
public class ContractChartPanel extends ChartContentPanel implements ChartContainer
{
	/** The period of a new chart: two years of daily bars. */
	private static final TimePeriodSetting DEFAULT_PERIOD = new TimePeriodSetting(TimePeriod.parse("2y"),
			BarSize.of(ExchangeLocalPeriod.DAY, 1));

	/** The bar sizes that a period can be shown in, shortest first. */
	private static final BarSize[] BAR_SIZES = { BarSize.of(ExchangeLocalPeriod.DAY, 1), BarSize.of(ExchangeLocalPeriod.WEEK, 1),
			BarSize.of(ExchangeLocalPeriod.MONTH, 1) };

	/** How the bars are drawn. */
	private enum BarStyle
	{
		CANDLES,
		BARS,
		LINE
	}

	private final ContractHolder contractHolder;
	private volatile String pendingRequestId;
	private volatile boolean loaded;
	private volatile TimePeriodSetting period = DEFAULT_PERIOD;
	private BarStyle barStyle = BarStyle.CANDLES;
	private DefaultHighLowDataset bars;
	private boolean showTrades;
	private final ChartSettings tradeSettings = new ChartSettings(new ChartColorMgr(), ShowTradesAsShapes.ARROWS);
	private final ChartContext context = new PanelContext(tradeSettings, new TooltipInfo(new SimpleDateFormat("yyyy-MM-dd"),
			DateFormat.getTimeInstance(DateFormat.SHORT), new DecimalFormat("0.00##")));
	private final RefreshListener tradesListener = () -> SwingUtilities.invokeLater(this::markTrades);
	private final ChartModel chartModel = new PeriodModel(this);

	public ContractChartPanel(MarketDataContract contract)
	{
		super(titleOf(contract));
		contractHolder = new ContractHolder(contract);
		contractHolder.onIndicativeContractNotRequired();
		showMessage(hasContract() ? "Loading " + titleOf(contract) : "Enter a symbol");
	}

	public ContractHolder getContractHolder()
	{
		return contractHolder;
	}

	/**
	 * Shows the chart of another contract; its bars are asked for at once.
	 */
	public void setContract(MarketDataContract contract)
	{
		desubscribe();
		contractHolder.onContractResolved(contract);
		getModel().getDisplayInfo().setTitle(titleOf(contract));
		loaded = false;
		firePropertyChanged(ObservableProperty.CONTRACT);
		subscribe();
	}

	/**
	 * Whether the chart can show the period: the history server keeps daily bars, so bars shorter
	 * than a day are not supported.
	 */
	public static boolean isSupported(TimePeriodSetting setting)
	{
		return !setting.getBarSize().isIntraday() && !setting.getBarSize().isUnsupported();
	}

	/**
	 * Shows the bars of another period; they are asked for at once.
	 */
	public void setTimePeriodSetting(TimePeriodSetting setting)
	{
		if (!isSupported(setting) || setting.equals(period))
			return;
		desubscribe();
		period = setting;
		loaded = false;
		subscribe();
	}

	/**
	 * The settings that the chart can show the period in: the bar sizes that it supports and that
	 * are shorter than a tenth of the period; all of them for all the data.
	 */
	static List<TimePeriodSetting> settingsOf(TimePeriod timePeriod)
	{
		List<TimePeriodSetting> settings = new ArrayList<TimePeriodSetting>();
		long now = System.currentTimeMillis();
		long length = now - timePeriod.startBefore(now);
		for (BarSize size : BAR_SIZES)
		{
			TimePeriodSetting setting = new TimePeriodSetting(timePeriod, size);
			if (isSupported(setting) && (timePeriod.equals(TimePeriod.MAX) || size.getLength() * 10 <= length))
				settings.add(setting);
		}
		return settings;
	}

	/**
	 * What the period popup offers for the chart: its bar size is locked when its period can be
	 * shown in no other bar size; extra options (such as data outside regular hours) belong to
	 * intraday bars.
	 */
	public ChartState getChartState()
	{
		boolean locked = settingsOf(period.getPeriod()).size() <= 1;
		return new ChartState(new BarSettings(locked), period.getBarSize().isIntraday(), barStyle == BarStyle.CANDLES);
	}

	@Override
	public ChartModel getChartModel()
	{
		return chartModel;
	}

	/**
	 * Draws the bars again; a chart that waits for its bars draws them when they come.
	 */
	@Override
	public void refresh()
	{
		if (bars != null)
			draw();
	}

	/**
	 * Runs a chart tool's command (see ChartActions); a command that the chart does not know, or
	 * a zoom before the chart is drawn, does nothing.
	 */
	public void runCommand(String command)
	{
		TimePeriodData periodData = ChartActions.periodOf(command);
		if (periodData != null)
			setTimePeriodSetting(periodData.getSetting());
		else if (ChartActions.CANDLES_COMMAND.equals(command))
			setBarStyle(BarStyle.CANDLES);
		else if (ChartActions.BARS_COMMAND.equals(command))
			setBarStyle(BarStyle.BARS);
		else if (ChartActions.LINE_COMMAND.equals(command))
			setBarStyle(BarStyle.LINE);
		else if (ChartActions.TRADES_COMMAND.equals(command))
			setShowTrades(!showTrades);
		else if (getChartPanel() != null && getChartPanel().getChart() != null)
		{
			Rectangle2D area = getChartPanel().getScreenDataArea();
			if (ChartActions.ZOOM_IN_COMMAND.equals(command))
				getChartPanel().zoomInBoth(area.getCenterX(), area.getCenterY());
			else if (ChartActions.ZOOM_OUT_COMMAND.equals(command))
				getChartPanel().zoomOutBoth(area.getCenterX(), area.getCenterY());
			else if (ChartActions.ZOOM_RESET_COMMAND.equals(command))
				getChartPanel().restoreAutoBounds();
		}
	}

	/**
	 * Marks the trades on the chart, and on it again whenever the session has a new trade; or
	 * takes the marks off.
	 */
	private void setShowTrades(boolean show)
	{
		showTrades = show;
		if (show)
			AppContext.getInstance().getTrades().addListener(tradesListener);
		else
			AppContext.getInstance().getTrades().removeListener(tradesListener);
		markTrades();
	}

	/**
	 * Puts a trade marker on the chart for each execution of the session in the contract, at its
	 * time and price; without trades shown, the chart has no marker.
	 */
	private void markTrades()
	{
		if (bars == null || getChartPanel() == null || getChartPanel().getChart() == null)
			return;
		XYPlot plot = getChartPanel().getChart().getXYPlot();
		plot.clearAnnotations();
		if (!showTrades)
			return;
		MarketDataContract contract = contractHolder.getContract();
		ChartStyle style = new ChartStyle(false);
		for (talrenex.Execution trade : AppContext.getInstance().getTrades().getExecutions())
		{
			if (trade.getConid() != contract.conid() || trade.getTime() == null)
				continue;
			Execution execution = new Execution(contract, trade.getSide(), trade.getPrice());
			String tooltip = talrenex.Execution.formatLabel((int) trade.getQuantity(), trade, true) + " @ " + trade.getPrice();
			plot.addAnnotation(new TradeMarkerAnnotation(context, tradeSettings.getColorMgr(), style, execution,
					trade.getTime().getTime(), tooltip));
		}
	}

	private void setBarStyle(BarStyle style)
	{
		barStyle = style;
		if (bars != null)
			draw();
	}

	@Override
	public ChartSettings getChartSettings()
	{
		return tradeSettings;
	}

	@Override
	public boolean isLoaded()
	{
		return loaded;
	}

	@Override
	public void load()
	{
		if (!hasContract() || pendingRequestId != null)
			return;
		MarketDataContract contract = contractHolder.getContract();
		long from = period.getPeriod().startBefore(System.currentTimeMillis());
		Query query = QueryBuilder.createQuery(contract, PriceSources.PRIMARY, false, from,
				SymbolUtils.toLocalSymbol(contract.getSymbol(), contract.getSecType()), DataFormat.ONE_DAY);
		String requestId = query.requestId();
		AppContext context = AppContext.getInstance();
		ClientServices registry = context.getQueryRegistry();
		registry.register(requestId, new BarsHandler(this, requestId, contract, period));
		pendingRequestId = requestId;
		bars = null;
		showMessage("Loading " + titleOf(contract));
		if (!context.sendQuery(query, null))
		{
			registry.unregister(requestId);
			pendingRequestId = null;
			showMessage("Not connected: no data for " + titleOf(contract));
		}
	}

	@Override
	public void subscribe()
	{
		super.subscribe();
		if (showTrades)
			AppContext.getInstance().getTrades().addListener(tradesListener);
	}

	/**
	 * Drops the query that has not been answered yet; its answer is then ignored. New trades are
	 * no longer marked.
	 */
	@Override
	public void desubscribe()
	{
		AppContext.getInstance().getTrades().removeListener(tradesListener);
		String requestId = pendingRequestId;
		pendingRequestId = null;
		if (requestId != null)
			AppContext.getInstance().getQueryRegistry().unregister(requestId);
	}

	@Override
	public String toString()
	{
		return "chart " + getModel().getDisplayInfo().getTitle();
	}

	private boolean hasContract()
	{
		MarketDataContract contract = contractHolder.getContract();
		return contract != null && contract.conid() > 0;
	}

	private void showMessage(String text)
	{
		clearChart();
		add(new JLabel(text, SwingConstants.CENTER), BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	/**
	 * Takes the bars of the reply: one line a day, "date,open,high,low,close,volume" with the date
	 * as yyyyMMdd, or the server's error in 58.
	 */
	void onBars(String requestId, MarketDataContract contract, TimePeriodSetting setting, FixMessage reply)
	{
		if (!requestId.equals(pendingRequestId))
			return;
		pendingRequestId = null;
		String error = reply.getFirst("58");
		if (error != null)
		{
			showMessage("No data for " + titleOf(contract) + ": " + error);
			return;
		}
		List<String> lines = new ArrayList<String>();
		ArString answer = reply.get("6559");
		if (answer != null)
		{
			for (String line : answer)
				lines.add(line);
		}
		int n = 0;
		Date[] dates = new Date[lines.size()];
		double[] open = new double[dates.length];
		double[] high = new double[dates.length];
		double[] low = new double[dates.length];
		double[] close = new double[dates.length];
		double[] volume = new double[dates.length];
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
		for (String line : lines)
		{
			String[] fields = line.split(",");
			try
			{
				dates[n] = dayFormat.parse(fields[0].trim());
				open[n] = Double.parseDouble(fields[1].trim());
				high[n] = Double.parseDouble(fields[2].trim());
				low[n] = Double.parseDouble(fields[3].trim());
				close[n] = Double.parseDouble(fields[4].trim());
				volume[n] = Double.parseDouble(fields[5].trim());
				n++;
			}
			catch (ParseException | RuntimeException e)
			{
				ErrorLog.log("Unreadable bar \"" + line + "\" for " + contract + ": " + e);
			}
		}
		if (n == 0)
		{
			showMessage("No data for " + titleOf(contract));
			return;
		}
		n = merge(setting.getBarSize(), dates, open, high, low, close, volume, n);
		bars = new DefaultHighLowDataset(titleOf(contract), copy(dates, n), copy(high, n), copy(low, n),
				copy(open, n), copy(close, n), copy(volume, n));
		loaded = true;
		draw();
	}

	/**
	 * Merges the daily bars, in time order, into bars of the size: each bar starts at the aligned
	 * start of its first day and takes the first open, the highest high, the lowest low, the last
	 * close and the summed volume of its days.
	 * @return the count of merged bars, which are left at the start of the arrays
	 */
	static int merge(BarSize size, Date[] dates, double[] open, double[] high, double[] low, double[] close,
			double[] volume, int n)
	{
		int m = -1;
		long barStart = Long.MIN_VALUE;
		for (int i = 0; i < n; i++)
		{
			long start = size.alignStart(dates[i].getTime());
			double dayVolume = volume[i];
			if (m < 0 || start != barStart)
			{
				m++;
				barStart = start;
				dates[m] = new Date(start);
				open[m] = open[i];
				high[m] = high[i];
				low[m] = low[i];
				volume[m] = 0;
			}
			high[m] = Math.max(high[m], high[i]);
			low[m] = Math.min(low[m], low[i]);
			close[m] = close[i];
			volume[m] += dayVolume;
		}
		return m + 1;
	}

	/**
	 * Draws the bars in the chart's bar style.
	 */
	private void draw()
	{
		String title = bars.getSeriesKey(0).toString() + " " + period.getPeriod();
		JFreeChart chart = ChartFactory.createCandlestickChart(title, null, null, bars, false);
		XYPlot plot = chart.getXYPlot();
		ChartStyle style = new ChartStyle(false);
		if (barStyle == BarStyle.CANDLES)
			plot.setRenderer(RendererFactory.createRendererWithBorder(context, tradeSettings.getColorMgr(), style, true));
		else if (barStyle == BarStyle.BARS)
			plot.setRenderer(new HighLowRenderer());
		else
		{
			plot.setDataset(closesOf(bars));
			ChartDataFeed feed = new ChartDataFeed(period.getBarSize().getLength() / 1000);
			plot.setRenderer(RendererFactory.createPaintedRenderer(context, tradeSettings, style, feed));
		}
		((NumberAxis) plot.getRangeAxis()).setAutoRangeIncludesZero(false);
		showChart(chart);
		markTrades();
		firePropertyChanged(ObservableProperty.REDRAW);
	}

	private static XYDataset closesOf(DefaultHighLowDataset bars)
	{
		TimeSeries closes = new TimeSeries(bars.getSeriesKey(0).toString(), Millisecond.class);
		for (int i = 0; i < bars.getItemCount(0); i++)
			closes.addOrUpdate(new Millisecond(new Date(bars.getX(0, i).longValue())), bars.getCloseValue(0, i));
		return new TimeSeriesCollection(closes);
	}

	private static Date[] copy(Date[] values, int n)
	{
		Date[] result = new Date[n];
		System.arraycopy(values, 0, result, 0, n);
		return result;
	}

	private static double[] copy(double[] values, int n)
	{
		double[] result = new double[n];
		System.arraycopy(values, 0, result, 0, n);
		return result;
	}

	private static String titleOf(MarketDataContract contract)
	{
		return contract != null && contract.conid() > 0 && contract.getSymbol() != null ? contract.getSymbol() : "Chart";
	}

	/**
	 * Places the trade markers by the axes of the plot they are drawn in, and gives the tooltips of
	 * the bars.
	 */
	private static final class PanelContext implements ChartContext
	{
		private final PlotContext plotContext = new PlotContext();
		private final ChartSettings settings;
		private final TooltipInfo tooltipInfo;
		private final ChartSeriesContainer series = new ChartSeriesContainer(Collections.<ChartSeries>emptyList());
		private final SeriesChart symbolSeries = () -> series;

		PanelContext(ChartSettings settings, TooltipInfo tooltipInfo)
		{
			this.settings = settings;
			this.tooltipInfo = tooltipInfo;
		}

		@Override
		public TooltipInfo getTooltipInfo()
		{
			return tooltipInfo;
		}

		@Override
		public double timeToX(long time, Rectangle2D dataArea, XYPlot plot)
		{
			return plotContext.toScreenX(time, dataArea, plot);
		}

		@Override
		public double priceToY(double price, Rectangle2D dataArea, XYPlot plot, MarketDataContract contract)
		{
			return plotContext.toScreenY(price, dataArea, plot);
		}

		@Override
		public ChartSettings getChartSettings()
		{
			return settings;
		}

		/** A chart of a contract draws the contract's bars alone, no indicator series. */
		@Override
		public SeriesChart getChart()
		{
			return symbolSeries;
		}

		@Override
		public boolean isDrawingDisabled()
		{
			return false;
		}

		@Override
		public boolean showsAll()
		{
			return true;
		}

		@Override
		public LongPredicate getFilter()
		{
			return time -> true;
		}
	}

	/**
	 * The period of the chart as the period popup sees it, in the chart settings' window
	 * configuration.
	 */
	private static final class PeriodModel implements ChartModel
	{
		private final ContractChartPanel panel;

		PeriodModel(ContractChartPanel panel)
		{
			this.panel = panel;
		}

		@Override
		public ChartWindowConfig getWindowConfig()
		{
			return Client.instance().getUserSettings().getChartSettings().getWindowConfig();
		}

		@Override
		public boolean isSupported(TimePeriodSetting setting)
		{
			return ContractChartPanel.isSupported(setting);
		}

		@Override
		public void setTimePeriodSetting(TimePeriodSetting setting)
		{
			panel.setTimePeriodSetting(setting);
		}

		@Override
		public TimePeriodSetting getTimePeriodSetting()
		{
			return panel.period;
		}

		@Override
		public List<TimePeriodSetting> getSettings(TimePeriod timePeriod)
		{
			return settingsOf(timePeriod);
		}
	}

	/**
	 * Hands the reply of one bar query to the panel on the event thread.
	 */
	private static final class BarsHandler implements Callback<FixMessage>
	{
		private final ContractChartPanel panel;
		private final String requestId;
		private final MarketDataContract contract;
		private final TimePeriodSetting setting;

		BarsHandler(ContractChartPanel panel, String requestId, MarketDataContract contract, TimePeriodSetting setting)
		{
			this.panel = panel;
			this.requestId = requestId;
			this.contract = contract;
			this.setting = setting;
		}

		@Override
		public void onEvent(final FixMessage reply)
		{
			SwingUtilities.invokeLater(() -> panel.onBars(requestId, contract, setting, reply));
		}
	}
}
