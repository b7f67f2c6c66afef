/*
 * Account base tied to a portfolio view panel. Its font type is always the global font type; the
 * other constructor arguments go to the superclass unchanged.
 */
package portfolio.view;

import feature.font.FontType;

import jalrotor.def.AccountSpec;
import jalrotor.AccountBase;

class GlobalFontAccount extends AccountBase {
	final PortfolioViewPanel view;
	
	GlobalFontAccount(PortfolioViewPanel panel, AccountSpec profile, boolean recordSelection, boolean restorable) {
		super(profile, recordSelection, restorable);
		this.view = panel;
	}
	
	@Override
	protected FontType fontType() { return FontType.GLOBAL; }
}
