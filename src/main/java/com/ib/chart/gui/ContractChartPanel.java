package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.DefaultHighLowDataset;

import cybezo.ContractHolder;

import jclient.AppContext;
import jclient.ClientServices;
import jclient.Contract2;

import jfix.FixMessage;
import jfix.SymbolUtils;

import jutils.ArString;
import jutils.Callback;
import jutils.ErrorLog;

import solleza.settings.DataFormat;
import solleza.settings.PriceSources;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;

/**
 * The price chart of one contract: daily bars of the historical data server, drawn as
 * candlesticks. The bars of the chart's period are asked for on the first subscription, and again
 * when the contract changes.
 */
public class ContractChartPanel extends ChartContentPanel
{
	/** The years of daily bars that a chart shows. */
	private static final int PERIOD_YEARS = 2;

	private final ContractHolder contractHolder;
	private volatile String pendingRequestId;
	private volatile boolean loaded;

	public ContractChartPanel(Contract2 contract)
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
	public void setContract(Contract2 contract)
	{
		desubscribe();
		contractHolder.onContractResolved(contract);
		getModel().getDisplayInfo().setTitle(titleOf(contract));
		loaded = false;
		firePropertyChanged(ObservableProperty.CONTRACT);
		subscribe();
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
		Contract2 contract = contractHolder.getContract();
		Calendar from = Calendar.getInstance();
		from.add(Calendar.YEAR, -PERIOD_YEARS);
		Query query = QueryBuilder.createQuery(contract, PriceSources.PRIMARY, false, from.getTimeInMillis(),
				SymbolUtils.toLocalSymbol(contract.getSymbol(), contract.getSecType()), DataFormat.ONE_DAY);
		String requestId = query.requestId();
		AppContext context = AppContext.getInstance();
		ClientServices registry = context.getQueryRegistry();
		registry.register(requestId, new BarsHandler(this, requestId, contract));
		pendingRequestId = requestId;
		showMessage("Loading " + titleOf(contract));
		if (!context.sendQuery(query, null))
		{
			registry.unregister(requestId);
			pendingRequestId = null;
			showMessage("Not connected: no data for " + titleOf(contract));
		}
	}

	/**
	 * Drops the query that has not been answered yet; its answer is then ignored.
	 */
	@Override
	public void desubscribe()
	{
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
		Contract2 contract = contractHolder.getContract();
		return contract != null && contract.conid() > 0;
	}

	private void showMessage(String text)
	{
		destroy();
		add(new JLabel(text, SwingConstants.CENTER), BorderLayout.CENTER);
		revalidate();
		repaint();
	}

	/**
	 * Takes the bars of the reply: one line a day, "date,open,high,low,close,volume" with the date
	 * as yyyyMMdd, or the server's error in 58.
	 */
	void onBars(String requestId, Contract2 contract, FixMessage reply)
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
		DefaultHighLowDataset bars = new DefaultHighLowDataset(titleOf(contract), copy(dates, n), copy(high, n), copy(low, n),
				copy(open, n), copy(close, n), copy(volume, n));
		JFreeChart chart = ChartFactory.createCandlestickChart(titleOf(contract), null, null, bars, false);
		loaded = true;
		showChart(chart);
		firePropertyChanged(ObservableProperty.REDRAW);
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

	private static String titleOf(Contract2 contract)
	{
		return contract != null && contract.conid() > 0 && contract.getSymbol() != null ? contract.getSymbol() : "Chart";
	}

	/**
	 * Hands the reply of one bar query to the panel on the event thread.
	 */
	private static final class BarsHandler implements Callback<FixMessage>
	{
		private final ContractChartPanel panel;
		private final String requestId;
		private final Contract2 contract;

		BarsHandler(ContractChartPanel panel, String requestId, Contract2 contract)
		{
			this.panel = panel;
			this.requestId = requestId;
			this.contract = contract;
		}

		@Override
		public void onEvent(final FixMessage reply)
		{
			SwingUtilities.invokeLater(() -> panel.onBars(requestId, contract, reply));
		}
	}
}
