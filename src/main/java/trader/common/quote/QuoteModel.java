package trader.common.quote;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jclient.ActivationVisitor;
import jclient.MarketDataContract;
import jclient.Instrument;

import trader.common.data.table.DataRow;

/**
 * The rows of a quote table: one row an instrument, with its symbol, description and
 * underlying. While the model is active its rows follow their market data.
 */
public class QuoteModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private static final String[] COLUMNS = { "Instrument", "Description", "Underlying" };

	private final Object m_owner;
	private final List<DataRow> m_rows = new ArrayList<>();
	private boolean m_active;

	public QuoteModel(Object owner) {
		m_owner = owner;
	}

	/** Shows the instruments, in order, in place of the rows shown before. */
	public void setInstruments(List<? extends Instrument> instruments) {
		for (DataRow row : m_rows) {
			row.deactivate();
		}
		m_rows.clear();
		for (Instrument instrument : instruments) {
			DataRow row = new DataRow(m_owner, instrument);
			if (m_active) {
				row.activate();
			}
			m_rows.add(row);
		}
		fireTableDataChanged();
	}

	public DataRow getRow(int index) {
		return m_rows.get(index);
	}

	/** The row of the instrument, or null when the model does not show it. */
	public DataRow findRow(Instrument instrument) {
		for (DataRow row : m_rows) {
			if (row.getInstrument() == instrument || (row.getInstrument() != null && row.getInstrument().equals(instrument))) {
				return row;
			}
		}
		return null;
	}

	public int indexOf(DataRow row) {
		return m_rows.indexOf(row);
	}

	public boolean contains(Instrument instrument) {
		return findRow(instrument) != null;
	}

	/** Adds the instruments of the rows to the list. */
	public void collectInstruments(List<Instrument> instruments) {
		for (DataRow row : m_rows) {
			instruments.add(row.getInstrument());
		}
	}

	/** Lets the visitor see every row. */
	public void accept(ActivationVisitor visitor) {
		for (DataRow row : m_rows) {
			visitor.visitRow(row);
		}
	}

	/** Starts or stops the market data of the rows. */
	public void setActive(boolean active) {
		m_active = active;
		for (DataRow row : m_rows) {
			if (active) {
				row.activate();
			} else {
				row.deactivate();
			}
		}
	}

	public boolean isActive() {
		return m_active;
	}

	/** The underlying of the first row, or null when the model is empty. */
	public MarketDataContract getUnderlying() {
		return m_rows.isEmpty() || m_rows.get(0).getInstrument() == null ? null : m_rows.get(0).getInstrument().getUnderlying();
	}

	@Override
	public int getRowCount() {
		return m_rows.size();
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
	public Object getValueAt(int rowIndex, int columnIndex) {
		DataRow row = m_rows.get(rowIndex);
		MarketDataContract contract = row.getContract();
		switch (columnIndex) {
		case 0:
			return MarketDataContract.isEmpty(contract) ? String.valueOf(row.getInstrument()) : contract.getSymbol();
		case 1:
			return MarketDataContract.isEmpty(contract) ? "" : contract.getDescription();
		default:
			MarketDataContract underlying = row.getInstrument() == null ? null : row.getInstrument().getUnderlying();
			return underlying == null ? "" : underlying.getSymbol();
		}
	}
}
