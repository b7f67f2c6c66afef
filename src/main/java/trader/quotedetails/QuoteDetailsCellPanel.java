package trader.quotedetails;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.record.KeepAlivePreference;

import jcolumn.Column;
import jcolumn.TickerColumns;
import jcolumn.quotedetails.QuoteDetailsColumn;

import obtator.trader.common.Destroyable;

/**
 * A quote details panel of cells: one for each details column of its columns, for the entry that
 * the details show. In place of the cells it notes that there is no data, or no free data.
 */
public class QuoteDetailsCellPanel extends JPanel implements Destroyable {
	private static final long serialVersionUID = 1L;

	private final QuoteDetailsModel m_details;
	private final TickerColumns m_columns;
	private final QuoteDetailsDisplay m_window;
	private final QuoteDetailsCellView m_display = new QuoteDetailsCellView(this);
	private final QuoteDetailsCellModel m_model;
	private final JLabel m_notice = new JLabel();
	private final List<QuoteDetailsColumn> m_items = new ArrayList<QuoteDetailsColumn>();
	private QuoteDetailsCellView.ShowState m_showState = QuoteDetailsCellView.ShowState.SHOW_NA_PANEL;
	/** Each change of the entry shows the cells again, on the event thread. */
	private final QuoteDetailsListener m_refresher = event -> SwingUtilities.invokeLater(new DetailsRefresher(this));

	public QuoteDetailsCellPanel(QuoteDetailsContext context, TickerColumns columns, QuoteDetailsDisplay window) {
		super(new BorderLayout());
		setOpaque(false);
		m_details = context.model();
		m_columns = columns;
		m_window = window;
		m_model = new QuoteDetailsCellModel(m_details, KeepAlivePreference.CACHE_IS_OK, m_display);
		add(m_display, BorderLayout.CENTER);
		add(m_notice, BorderLayout.NORTH);
		showState();
		m_details.addListener(m_refresher);
	}

	@Override
	public void destroy() {
		m_details.removeListener(m_refresher);
		m_display.clear();
		m_items.clear();
	}

	/** The columns that the panel shows the details columns of. */
	TickerColumns columns() {
		return m_columns;
	}

	/** The details columns that the cells show. */
	List<QuoteDetailsColumn> items() {
		return m_items;
	}

	/** Shows the cells or, in their place, the note of the state. */
	private void showState() {
		boolean data = m_showState == QuoteDetailsCellView.ShowState.SHOW_DATA;
		m_display.setVisible(data);
		m_notice.setVisible(!data);
		m_notice.setText(m_showState == QuoteDetailsCellView.ShowState.SHOW_NO_FREE_DATA_AVAILABLE
				? "No free data available" : "N/A");
		revalidate();
		repaint();
	}

	/** Takes the details columns of the panel's columns, in their order. */
	static void updateItems(QuoteDetailsCellPanel panel) {
		panel.m_items.clear();
		for (int i = 0; i < panel.m_columns.size(); i++) {
			Column column = panel.m_columns.get(i);
			if (column instanceof QuoteDetailsColumn) {
				panel.m_items.add((QuoteDetailsColumn) column);
			}
		}
	}

	static QuoteDetailsCellView displayOf(QuoteDetailsCellPanel panel) {
		return panel.m_display;
	}

	static QuoteDetailsCellModel modelOf(QuoteDetailsCellPanel panel) {
		return panel.m_model;
	}

	/** The session whose market data access and permissions decide whether data is free. */
	static AppContext sessionOf(QuoteDetailsCellPanel panel) {
		return AppContext.getInstance();
	}

	/** The view that holds the panel. */
	static QuoteDetailsDisplay windowOf(QuoteDetailsCellPanel panel) {
		return panel.m_window;
	}

	static void setShowState(QuoteDetailsCellPanel panel, QuoteDetailsCellView.ShowState state) {
		panel.m_showState = state;
		panel.showState();
	}
}
