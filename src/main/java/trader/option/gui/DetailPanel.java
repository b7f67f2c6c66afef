package trader.option.gui;

import jclient.MarketDataContract;
import jclient.Instrument;

import trader.common.data.table.DataRow;
import trader.common.quote.QuoteModel;
import trader.common.quote.QuotePanel;
import trader.common.tag.ActionTag;

/**
 * The detail section of an option trader page: beside each quote row, the exchange, currency and
 * type of its instrument.
 */
public class DetailPanel extends QuotePanel {
	private static final long serialVersionUID = 1L;

	public DetailPanel(ActionTag title, Object owner) {
		super(title, new DetailModel(owner));
	}

	/** Selects the row of the instrument, when the panel shows it. */
	public void selectInstrument(Instrument instrument) {
		DataRow row = getQuoteModel().findRow(instrument);
		int index = row == null ? -1 : getTable().convertRowIndexToView(getQuoteModel().indexOf(row));
		if (index >= 0) {
			getTable().getSelectionModel().setSelectionInterval(index, index);
		}
	}

	/** Lets go of the rows and their market data. */
	public void release() {
		destroy();
	}

	/** The rows of the detail table. */
	private static final class DetailModel extends QuoteModel {
		private static final long serialVersionUID = 1L;
		private static final String[] COLUMNS = { "Exchange", "Currency", "Type" };

		DetailModel(Object owner) {
			super(owner);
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
			MarketDataContract contract = getRow(rowIndex).getContract();
			if (MarketDataContract.isEmpty(contract)) {
				return "";
			}
			switch (columnIndex) {
			case 0:
				return contract.getExchange();
			case 1:
				return contract.getCurrency();
			default:
				return contract.getSecType();
			}
		}
	}
}
