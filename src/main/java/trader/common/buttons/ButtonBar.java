package trader.common.buttons;

import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The bar of configured buttons of a trading page; pages size it to their own layout.
 */
public class ButtonBar extends ButtonPanel {
	private static final long serialVersionUID = 1L;

	public ButtonBar(TraderConfig config, ButtonsMgr buttons) {
		super(config, buttons);
	}
}
