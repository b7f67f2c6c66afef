package trader.option.gui;

import java.awt.Font;

import jclient.FontListener;

/**
 * Shows the page in the option trader font whenever it changes.
 */
class PageFontListener implements FontListener {
	final OptionTraderPage page;

	PageFontListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void fontChanged(Font font) {
		page.applyFont(font);
	}
}
