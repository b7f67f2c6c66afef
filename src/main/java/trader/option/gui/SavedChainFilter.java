package trader.option.gui;

import jalrorio.FilterSettings;

/**
 * A filter of the chain's snapshot values whose selection is kept in the settings under the
 * filter's key.
 */
class SavedChainFilter extends ChainFilterButton {
	private static final long serialVersionUID = 1L;

	SavedChainFilter(ChainFilterListener listener, FilterSettings settings) {
		super(listener, settings);
	}
}
