package feature.tape;

import com.ib.chart.timesales.TradeTick;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;

import elrelin.SecDef;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.MarketData;
import jclient.MarketUpdate;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordListener;

import jutils.ErrorLog;

/**
 * The time and sales window of a contract: each trade of its market data feed, newest first, with
 * its time, price, size and change from the trade before. A trade is a rise of the day's volume at
 * the last price; the contract is chosen by its symbol.
 */
public class TimeSalesWindow extends ClientFrame implements RecordListener {
	private static final long serialVersionUID = 1L;
	private static final String[] COLUMNS = { "Time", "Price", "Size", "Change" };
	/** The trades that the window keeps, the oldest dropped first. */
	private static final int MAX_TRADES = 500;

	private final JTextField m_symbolField = new JTextField(12);
	private final List<TradeTick> m_trades = new ArrayList<TradeTick>();
	private final TradesModel m_model = new TradesModel();
	private MarketData m_marketData;
	private double m_lastVolume = Double.NaN;
	private double m_lastPrice = Double.NaN;

	public TimeSalesWindow() {
		super("Time and sales", null);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(420, 500);
		JPanel top = new JPanel();
		top.add(new JLabel("Symbol"));
		top.add(m_symbolField);
		m_symbolField.addActionListener(e -> lookUp(m_symbolField.getText().trim()));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				follow(null);
			}
		});
	}

	/** Looks the symbol up; the window follows the first contract of the answer. */
	private void lookUp(final String symbol) {
		if (symbol.isEmpty()) {
			return;
		}
		final AppContext context = AppContext.getInstance();
		context.send(this, symbol.toUpperCase(), symbol, event -> {
			SecDef found = event.getResults().isEmpty() ? null : event.getResults().get(0);
			final MarketDataContract contract = found != null ? context.contractFactory().create(found) : null;
			SwingUtilities.invokeLater(() -> {
				if (contract == null) {
					ErrorLog.showError(this, "No contract found for " + symbol.toUpperCase());
				} else {
					setTitle("Time and sales " + contract.getSymbol());
					follow(contract);
				}
			});
		});
	}

	/** Follows the trades of the contract from now on; null stops following. */
	private synchronized void follow(MarketDataContract contract) {
		if (m_marketData != null) {
			m_marketData.removeListener(this);
		}
		m_lastVolume = Double.NaN;
		m_lastPrice = Double.NaN;
		m_marketData = contract != null ? contract.getMarketData() : null;
		SwingUtilities.invokeLater(() -> {
			m_trades.clear();
			m_model.fireTableDataChanged();
		});
		if (m_marketData != null) {
			// the feed updates the snapshots that exist; the live one is made here
			m_marketData.getSnapshot(KeepAlivePreference.AS_IS);
			m_marketData.addListener(this, 0);
		}
	}

	/** A rise of the volume is a trade of the rise at the last price. */
	@Override
	public void onChange(MarketUpdate update) {
		if (!(update instanceof PriceSnapshot)) {
			return;
		}
		PriceSnapshot snapshot = (PriceSnapshot) update;
		if (!snapshot.hasValue("volume") || !snapshot.hasValue("last")) {
			return;
		}
		final TradeTick trade;
		final MarketData source;
		synchronized (this) {
			if (m_marketData == null || update.getContract() != m_marketData.getContract()) {
				return;
			}
			source = m_marketData;
			double volume = snapshot.getValue("volume");
			double price = snapshot.getValue("last");
			boolean traded = !Double.isNaN(m_lastVolume) && volume > m_lastVolume;
			trade = traded ? new TradeTick(System.currentTimeMillis(), price, volume - m_lastVolume,
					Double.isNaN(m_lastPrice) ? 0 : price - m_lastPrice, null, null, null, false) : null;
			if (traded || Double.isNaN(m_lastVolume)) {
				m_lastPrice = price;
			}
			m_lastVolume = volume;
		}
		if (trade != null) {
			SwingUtilities.invokeLater(() -> {
				synchronized (this) {
					if (m_marketData != source) {
						return;
					}
				}
				m_trades.add(0, trade);
				if (m_trades.size() > MAX_TRADES) {
					m_trades.remove(m_trades.size() - 1);
				}
				m_model.fireTableDataChanged();
			});
		}
	}

	/** The trades, newest first. */
	private final class TradesModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private final SimpleDateFormat m_timeFormat = new SimpleDateFormat("HH:mm:ss");

		@Override
		public int getRowCount() {
			return m_trades.size();
		}

		@Override
		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			TradeTick trade = m_trades.get(row);
			switch (column) {
			case 0:
				return m_timeFormat.format(new Date(trade.getTime()));
			case 1:
				return trade.getPrice();
			case 2:
				return (long) trade.getSize();
			default:
				return String.format("%+.2f", trade.getChange());
			}
		}
	}
}
