/*
 * When the font changes, rereads the tab's font type and pushes it into the tab's filter panel;
 * the Font passed to the callback is never used.
 */
package feature.spreadscanner;

import feature.font.FontType;

import java.awt.Font;

import jclient.FontListener;

class FontChangeListener implements FontListener {

	final SpreadScannerWindow tab;

	FontChangeListener(SpreadScannerWindow tab) {
		this.tab = tab;
	}

	@Override
	public void onFontChanged(Font newFont) {
		refreshFont();
	}

	private void refreshFont() {
		FontType type = tab.getFontType();
		SpreadScannerWindow.getFilterPanel(tab).setFontType(type);
	}

}
