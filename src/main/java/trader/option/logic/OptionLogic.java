package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;
import trader.action.MenuAction;
import trader.option.OptionTraderModel;

/**
 * What an option trader page computes from its instruments, and the actions that clear and
 * reload them.
 */
public class OptionLogic {
	private final OptionTraderModel m_model;
	private final MenuAction m_clearAction;
	private final MenuAction m_reloadAction;

	public OptionLogic(OptionTraderModel model) {
		m_model = model;
		m_clearAction = new MenuAction("Clear") {
			private static final long serialVersionUID = 1L;

			@Override
			public void handleAction(ActionEvent event) {
				m_model.getInstrumentSelection().clear();
			}
		};
		m_reloadAction = new MenuAction("Reload") {
			private static final long serialVersionUID = 1L;

			@Override
			public void handleAction(ActionEvent event) {
				m_model.refresh();
			}
		};
	}

	/** Removes all instruments from the page. */
	public MenuAction getClearAction() {
		return m_clearAction;
	}

	/** Shows the instruments of the page again. */
	public MenuAction getReloadAction() {
		return m_reloadAction;
	}

	/**
	 * The action that lists the user's saved chains; NONE, as the session keeps no saved chains,
	 * and with it the chain filters show no load and save buttons either.
	 */
	public ButtonAction getMyChainsAction() {
		return ButtonAction.NONE;
	}

	public ButtonAction getLoadChainsAction() {
		return ButtonAction.NONE;
	}

	public ButtonAction getSaveChainsAction() {
		return ButtonAction.NONE;
	}

	/** Shows the quote rows again with the values they have now. */
	public void recalculate() {
		m_model.getQuoteContext().fireTableDataChanged();
	}
}
