package feature.mutualfundcomparison;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

/**
 * One fund of a comparison in a row: its symbol, price and the value the investment reached in
 * it. The price follows the fund's market data.
 */
class FundComparisonRow extends JPanel {
	private static final long serialVersionUID = 1L;
	/** Bid, ask and last. */
	private static final int QUOTE_FIELDS = 7;

	private final FundList result;
	private final int index;
	private final JLabel firstLabel = new JLabel();
	private final JLabel secondLabel = new JLabel();
	private final JLabel thirdLabel = new JLabel();
	private final MarketDataContract fund;
	private final RowRefreshListener listener;
	private volatile PriceSnapshot snapshot;

	FundComparisonRow(FundList result, int index) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		this.result = result;
		this.index = index;
		this.fund = MutualFundComparisonPanel.lookupFundValue(result, index);
		add(new JLabel(fund.getSymbol()));
		add(firstLabel);
		add(secondLabel);
		add(thirdLabel);
		for (int i = 0; i < getComponentCount(); i++) {
			getComponent(i).setForeground(Color.GRAY);
		}
		listener = new RowRefreshListener(this, "FundComparisonRow", KeepAlivePreference.CACHE_IS_OK);
		fund.getSnapshots().addListener(listener, QUOTE_FIELDS);
		refresh(this);
	}

	void destroy() {
		fund.getSnapshots().removeListener(listener);
	}

	/** The labels are refreshed on the event thread. */
	static void refresh(FundComparisonRow row) {
		SwingUtilities.invokeLater(new RowRefreshTask(row));
	}

	static FundList resultOf(FundComparisonRow row) {
		return row.result;
	}

	static int indexOf(FundComparisonRow row) {
		return row.index;
	}

	static JLabel getFirstLabel(FundComparisonRow row) {
		return row.firstLabel;
	}

	static JLabel getSecondLabel(FundComparisonRow row) {
		return row.secondLabel;
	}

	static JLabel getThirdLabel(FundComparisonRow row) {
		return row.thirdLabel;
	}

	/** Keeps the fund's last valid snapshot. */
	static void setSnapshot(FundComparisonRow row, PriceSnapshot snapshot) {
		row.snapshot = snapshot;
	}
}
