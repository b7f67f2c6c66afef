package trader.option.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jclient.ClientContext;
import jclient.Contract2;

import jtable.basic.BasicTablePanel;
import jtable.basic.RowList;

import trader.option.data.OptionModel;

/**
 * The table of an option chain. A click on the description header sorts the chain by strike,
 * ascending first and then in turn descending.
 */
public class OptionChainTable extends BasicTablePanel<ClientContext> {
	private static final long serialVersionUID = 1L;

	/** Guard flags read by the chain's helpers; they stay false. */
	public static boolean flowFlag;
	public static boolean INVERTED;

	private boolean m_descending = true;

	public OptionChainTable(OptionModel model) {
		super(model);
	}

	public void onSort() {
		m_descending = !m_descending;
		List<ClientContext> rows = new ArrayList<ClientContext>(getClientModel().getRows());
		Comparator<ClientContext> byStrike = Comparator.comparingDouble(OptionChainTable::strikeOf);
		Collections.sort(rows, m_descending ? byStrike.reversed() : byStrike);
		getClientModel().setRows(new RowList<ClientContext>(rows));
	}

	private static double strikeOf(ClientContext row) {
		Contract2 contract = row.getContract();
		return contract == null ? 0 : contract.getStrike();
	}
}
