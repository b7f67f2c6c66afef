package trader.permticket.embed;

import trader.permticket.flowline.FlowLineListener;
import trader.permticket.flowline.FlowLineOrderEditorEvent;

/**
 * Shows the values of the flow line in the header while the interactive ticket edits them.
 */
class FlowLineHeaderUpdater implements FlowLineListener {
	private final OrderEntryPanel panel;

	FlowLineHeaderUpdater(OrderEntryPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onEvent(trader.permticket.flowline.FlowLineOrderEditorEvent event) {
		OrderEntryPanel.doUpdateTagValues(panel);
	}
}
