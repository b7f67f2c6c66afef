package trader.option.gui;

import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The buttons of an option trader page, in the option trader font, sized to the page's width.
 */
class OptionButtonPanel extends ButtonBarSizing {
	private static final long serialVersionUID = 1L;

	OptionButtonPanel(OptionTraderPage page, TraderConfig config, ButtonsMgr buttons) {
		super(page, config, buttons);
	}
}
