package trader.permticket.embed;

import jclient.MarketDataContract;
import trader.permticket.header.ContractHeader;

/**
 * Shows the ticket's contract in the contract header, at the header's width.
 */
class ContractHeaderUpdater implements Runnable {
	private final OrderEntryPanel panel;

	ContractHeaderUpdater(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		ContractHeader header = OrderEntryPanel.contractHeaderOf(panel);
		MarketDataContract contract = OrderEntryPanel.contextOf(panel).getContract();
		if (!MarketDataContract.isUndefined(contract)) {
			header.getEditor().setContract(contract);
		}
		header.refreshSize();
	}
}
