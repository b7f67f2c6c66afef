package trader.option.gui;

import javax.swing.JToolBar;

import trader.option.OptionTraderModel;
import trader.option.logic.OptionActions;

/**
 * The toolbar of an option trader page: the pricing mode, reload and the settings.
 */
class OptionTraderToolBar extends JToolBar {
	private static final long serialVersionUID = 1L;

	OptionTraderToolBar(OptionTraderModel model) {
		setFloatable(false);
		OptionActions actions = model.getActions();
		add(actions.getPrimaryAction());
		add(actions.getSecondaryAction());
		addSeparator();
		add(model.getLogic().getReloadAction());
		add(actions.getSettingsAction());
	}

	/** Removes the buttons, which let go of their actions. */
	public void destroy() {
		removeAll();
	}
}
