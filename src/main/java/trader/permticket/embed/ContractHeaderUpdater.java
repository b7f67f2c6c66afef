package trader.permticket.embed;

import jclient.Contract2;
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
		Contract2 contract = OrderEntryPanel.contextOf(panel).getContract();
		if (!Contract2.isUndefined(contract)) {
			header.getEditor().setContract(contract);
		}
		header.refreshSize();
	}
}
