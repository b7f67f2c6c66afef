package jcolumn;

import jclient.MarketDataContract;
import jclient.Quote;
import jclient.RowData;

/**
 * A row of data as the decorators of a contract cell see it.
 */
final class RowDataRow implements Row {
	private final RowData m_row;

	RowDataRow(RowData row) {
		m_row = row;
	}

	@Override
	public MarketDataContract contract() {
		return m_row.getContract();
	}

	@Override
	public MarketDataContract getContract() {
		return m_row.getContract();
	}

	@Override
	public boolean isActive() {
		return m_row.isActive();
	}

	@Override
	public boolean hasContract() {
		return !MarketDataContract.isEmpty(m_row.getContract());
	}

	@Override
	public MarketDataContract getPositionInfo() {
		return m_row.getPositionContract();
	}

	@Override
	public boolean isSelected() {
		return m_row.isSelected();
	}

	@Override
	public Quote getContractInfo() {
		return m_row.getQuote();
	}

	/** The rows of a page show every icon of their contract cells. */
	@Override
	public ContractIconLevel getIconLevel() {
		return ContractIconLevel.ALL;
	}
}
