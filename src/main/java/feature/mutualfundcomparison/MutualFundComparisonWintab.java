package feature.mutualfundcomparison;

/**
 * The comparison as its panel sees it: the model and the stored configuration of the tab.
 */
public class MutualFundComparisonWintab {
	private final MutualFundTabContext context;

	public MutualFundComparisonWintab(MutualFundTabContext context) {
		this.context = context;
	}

	public FundComparisonModel getModel() {
		return context.getEventSource();
	}

	public MutualFundComparisonConfig getConfig() {
		return context.getTraderConfig();
	}

	/** Looks the symbol up among the funds; the first comparable answer is compared. */
	public void lookUp(String symbol) {
		MutualFundComparisonTab.addSymbolOf(context.getContractPanel(), symbol);
	}
}
