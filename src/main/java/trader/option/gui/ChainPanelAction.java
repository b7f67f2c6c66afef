package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.ToolAction;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * The trading action in the border of an option chain: it starts an order from the configured
 * account's defaults, or runs the configured default action when there are none.
 */
class ChainPanelAction extends ToolAction {
	private static final long serialVersionUID = 1L;

	private final OptionChainPanel m_panel;

	ChainPanelAction(OptionChainPanel panel, ActionTag tag, ActionKey key) {
		super(tag, key);
		m_panel = panel;
	}

	@Override
	public void handleAction(ActionEvent event) {
		if (!OptionChainPanel.placeDefaultOrder(m_panel)) {
			OptionChainPanel.onRapidAction(m_panel, event);
		}
	}
}
