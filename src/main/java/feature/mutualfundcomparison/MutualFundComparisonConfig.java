package feature.mutualfundcomparison;

import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;

/**
 * The stored configuration of the fund comparison windows, such as their hotkeys.
 */
public class MutualFundComparisonConfig extends TraderConfig {

	public MutualFundComparisonConfig() {
		super((ConfigDefaults) null);
	}
}
