package trader.option.gui;

import feature.font.FontType;

import trader.common.buttons.ButtonPanel;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The buttons of an option trader page, in the option trader font.
 */
class OptionButtonPanel extends ButtonPanel {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	OptionButtonPanel(OptionTraderPage page, TraderConfig config, ButtonsMgr buttons) {
		super(config, buttons);
		this.page = page;
	}

	@Override
	protected FontType getFontType() {
		return FontType.OPTION_TRADER;
	}
}
