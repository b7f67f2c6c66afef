package trader.quotedetails;

import java.awt.Component;

import jclient.MarketDataContract;
import jclient.TickerRecord;
import jclient.record.ContractRecord;
import jclient.record.KeepAlivePreference;

/**
 * The model of a quote details cell panel: the contract of the entry that the details show, the
 * market data it needs, and the cells that show it.
 */
public class QuoteDetailsCellModel {
	private final QuoteDetailsModel m_details;
	private final KeepAlivePreference m_access;
	private final Component m_cells;

	QuoteDetailsCellModel(QuoteDetailsModel details, KeepAlivePreference access, Component cells) {
		m_details = details;
		m_access = access;
		m_cells = cells;
	}

	/** The contract of the selected entry, or null while none is selected. */
	public MarketDataContract currentContract() {
		ContractRecord entry = m_details.selectedEntry();
		return ContractRecord.isNull(entry) ? null : entry.getContract();
	}

	/** The ticker of the selected entry when it is of the contract, else null. */
	public TickerRecord tickerFor(MarketDataContract contract) {
		ContractRecord entry = m_details.selectedEntry();
		return contract == null || ContractRecord.isNull(entry) || entry.getContract() != contract ? null : new TickerRecord(entry);
	}

	/** The market data that the cells show. */
	public KeepAlivePreference requiredAccess() {
		return m_access;
	}

	/** The cells are laid out again. */
	public void invalidateCells() {
		m_cells.invalidate();
	}

	public void repaintCells() {
		m_cells.validate();
		m_cells.repaint();
	}
}
