package trader.permticket.embed;

import obtator.jutils.thread.Scheduler;

/**
 * Shows the contract's message and runs again a second later, for as long as the ticket is open.
 */
class MessageRefreshTask implements Runnable {
	private final OrderEntryPanel panel;

	MessageRefreshTask(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		OrderEntryPanel.doUpdateMessage(panel);
		OrderEntryPanel.setRefreshTimer(panel, Scheduler.schedule(1000, this));
	}
}
