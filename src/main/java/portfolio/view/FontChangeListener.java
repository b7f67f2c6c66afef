/*
 * Passes each changed font straight to the portfolio view panel's applyFontTo.
 */
package portfolio.view;

import java.awt.Font;

import jclient.FontListener;

class FontChangeListener implements FontListener {
	final PortfolioViewPanel view;
	
	FontChangeListener(PortfolioViewPanel owner) {
		view = owner;
	}
	
	@Override public void onFontChanged(Font pf) {
        view.applyFontTo(pf);
	}
}
