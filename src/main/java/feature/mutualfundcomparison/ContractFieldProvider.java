package feature.mutualfundcomparison;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;

import veldaren.contract.ContractField;
import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabEventListener;

/**
 * The symbol field of the comparison; it shows the symbol of the compared fund.
 */
class ContractFieldProvider implements WintabEventListener {
	private static final int COLUMNS = 8;

	private final MutualFundComparisonWintab wintab;
	private final ContractField field = new ContractField(COLUMNS);

	ContractFieldProvider(MutualFundComparisonWintab wintab) {
		this.wintab = wintab;
		wintab.getModel().addListener(this);
		showFund();
	}

	ContractField getField() {
		return field;
	}

	@Override
	public void onWintabEvent(WintabEvent event) {
		if (event.isECChangeEvent()) {
			SwingUtilities.invokeLater(this::showFund);
		}
	}

	private void showFund() {
		MarketDataContract fund = wintab.getModel().getContract();
		field.setText(MarketDataContract.isEmpty(fund) ? "" : fund.getSymbol());
	}

	void destroy() {
		wintab.getModel().removeListener(this);
	}
}
