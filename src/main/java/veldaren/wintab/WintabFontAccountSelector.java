package veldaren.wintab;

import feature.font.FontType;

import jalrotor.AccountSelector;
import jalrotor.AccountSourceFilter;
import jalrotor.def.AccountSpec;

/**
 * An account selector whose font type is fixed at construction instead of inherited.
 */
class WintabFontAccountSelector extends AccountSelector {

	/**
	 * Creates a selector that uses the given font type.
	 * 
	 * @param filter
	 *            account filter
	 */
	WintabFontAccountSelector(AccountSpec spec, boolean addSubAccounts, boolean showFunds, AccountSourceFilter filter, FontType fontType) {
		super(spec, addSubAccounts, showFunds, filter);
		this.fontType = fontType;
	}

	@Override
	protected FontType getFontType() {
		return fontType;
	}
	
	final FontType fontType;

}
