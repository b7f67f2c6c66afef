package feature.mutualfundcomparison;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import trader.tab.TabPolicy;
import trader.tab.TemplateCache;

/**
 * Brings a new comparison window to the user, as the policy of the selection that opened it says,
 * once it is open.
 */
class ComparisonWindowListener extends WindowAdapter {
	final MutualFundComparisonWindowManager owner;
	final TabPolicy tabPolicy;

	ComparisonWindowListener(MutualFundComparisonWindowManager owner, TabPolicy tabPolicy) {
		this.owner = owner;
		this.tabPolicy = tabPolicy;
	}

	@Override
	public void windowOpened(WindowEvent e) {
		if (e.getWindow() instanceof TemplateCache) {
			tabPolicy.activate((TemplateCache) e.getWindow(), true);
		}
	}
}
