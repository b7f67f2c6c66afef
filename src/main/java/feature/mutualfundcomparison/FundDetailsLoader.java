package feature.mutualfundcomparison;

import javax.swing.SwingUtilities;

import jclient.Contract;
import jclient.MarketDataContract;

import elrelin.SecDef;

import trader.common.data.ContractListener;

import jutils.ErrorLog;

/**
 * Loads the details of the compared fund from the server and shows them in the panel's header:
 * its kind and family as its industry. The load rows show "-" as the details carry no loads.
 */
class FundDetailsLoader implements ContractListener {
	final MutualFundComparisonPanel panel;
	private volatile boolean destroyed;

	FundDetailsLoader(MutualFundComparisonPanel panel, Contract contract) {
		this.panel = panel;
		contract.requestDetails(this);
	}

	@Override
	public void onContract(final MarketDataContract contract) {
		SwingUtilities.invokeLater(() -> show(contract));
	}

	private void show(MarketDataContract contract) {
		if (destroyed) {
			return;
		}
		SecDef secDef = contract.getSecDef();
		String kind = contract.getSecType() == null ? "" : contract.getSecType().getDisplayName();
		String family = secDef == null ? null : secDef.getFundFamily();
		MutualFundComparisonPanel.getIndustryLabel(panel).setText(ErrorLog.isEmpty(family) ? kind : kind + ", " + family);
		MutualFundComparisonPanel.applyLabelStyle(MutualFundComparisonPanel.getFrontLoadLabel(panel), "");
		MutualFundComparisonPanel.applyLabelStyle(MutualFundComparisonPanel.getDeferredLoadLabel(panel), "");
		MutualFundComparisonPanel.applyLabelStyle(MutualFundComparisonPanel.getRedemptionLabel(panel), "");
		MutualFundComparisonPanel.getIndustryLabel(panel).revalidate();
	}

	@Override
	public void onError(String message) {
		ErrorLog.warn("fund details of %s not loaded", message);
	}

	void destroy() {
		destroyed = true;
	}
}
