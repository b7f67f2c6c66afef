package trader.option.logic;

import java.awt.event.ActionEvent;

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

	/** Shows the quote rows again with the values they have now. */
	public void recalculate() {
		m_model.getQuoteContext().fireTableDataChanged();
	}
}
