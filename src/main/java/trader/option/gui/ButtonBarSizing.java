/*
 * Button bar for the option trader page. It draws in the option trader font and keeps its
 * preferred height, though it may stretch to any width.
 */
package trader.option.gui;

import feature.font.FontType;

import java.awt.Dimension;

import trader.common.buttons.ButtonBar;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

class ButtonBarSizing extends ButtonBar {
	
	final OptionTraderPage owner;

	ButtonBarSizing(OptionTraderPage owner, TraderConfig conf, ButtonsMgr buttonsMgr) {
		super(conf, buttonsMgr);
		this.owner = owner;
	}
	
	@Override
	protected FontType getFontType() {
		return FontType.OPTION_TRADER;
	}

	@Override
	public Dimension getMinimumSize() {
		return super.getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		// The width is unbounded and the height is the preferred height, so a layout that honours
		// maximum sizes can widen the bar but not make it taller.
		return new Dimension(Integer.MAX_VALUE, super.getPreferredSize().height);
	}	
}
