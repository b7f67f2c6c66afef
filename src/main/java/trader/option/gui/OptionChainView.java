package trader.option.gui;

import trader.option.data.ChainData;
import trader.option.data.OptionModel;

/**
 * A view of an option chain: its filter panel, the chain's data, the model built from it and the
 * table that shows the model.
 */
public interface OptionChainView {
	OptionPanelBase getChainPanel();

	ChainData getChainData();

	OptionModel getDataModel();

	OptionChainTable getTable();

	/** The table of the chain. */
	default OptionChainTable getChainTable() {
		return getTable();
	}
}
