package trader.option.logic;

import javax.swing.JToggleButton;

import jclient.Instrument;

import jtoolbar.ToolbarGroup;

import jutils.ReadyCondition;

import trader.option.InstrumentSelection;
import trader.option.OptionTrader;

/**
 * Chooses which of the instruments of the option trader's page the page shows: one button for
 * each.
 */
public class ViewSelector {
	private final OptionTrader m_trader;

	public ViewSelector(OptionTrader trader) {
		m_trader = trader;
	}

	/**
	 * The buttons of the instruments; they select once the condition is ready. The group is empty
	 * while the trader has no page yet.
	 */
	public ToolbarGroup createToolbar(ReadyCondition ready) {
		ToolbarGroup group = new ToolbarGroup("VIEW");
		if (m_trader.getMasterPage() == null) {
			return group;
		}
		InstrumentSelection selection = m_trader.getMasterPage().getModel().getInstrumentSelection();
		Instrument current = selection.getCurrent();
		for (Instrument instrument : selection.getInstruments()) {
			JToggleButton button = new JToggleButton(String.valueOf(instrument));
			button.setActionCommand(String.valueOf(instrument));
			button.setSelected(instrument.equals(current));
			button.addActionListener(e -> {
				if (ready.isReady()) {
					selection.select(instrument);
				}
			});
			group.addButton(button);
		}
		return group;
	}
}
