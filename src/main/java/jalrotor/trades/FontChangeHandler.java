package jalrotor.trades;

import java.awt.Font;

import jclient.FontListener;

/**
 * Applies a changed font to its panel.
 */
class FontChangeHandler implements FontListener {

	final TradeDaysPanel panel;

	FontChangeHandler(TradeDaysPanel panel) {
		this.panel = panel;
	}

	@Override
	public void fontChanged(Font font) {
		TradeDaysPanel.refreshFont(panel);
	}
}
