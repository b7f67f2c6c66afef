package pelbetec;

import feature.company.fundamentals.types.FundamentalsType;

import trader.common.tag.ActionTag;

/**
 * Opens one report of the fundamentals of the selected contract.
 */
public class IbisBOpenFundamentalsAction extends OpenFundamentalsAction {
    public static final IbisBOpenFundamentalsAction OVERVIEW = create(FundamentalsType.SNAPSHOT, "FUNDAMENTALS_OVERVIEW");
    public static final IbisBOpenFundamentalsAction FINANCIALS = create(FundamentalsType.FIN_STATEMENTS, "FUNDAMENTALS_FINANCIALS");
    public static final IbisBOpenFundamentalsAction ANALYST_RATINGS = create(FundamentalsType.RATIOS, "FUNDAMENTALS_ANALYST_RATINGS");
    public static final IbisBOpenFundamentalsAction ESTIMATES = create(FundamentalsType.ESTIMATES, "FUNDAMENTALS_ESTIMATES");
    public static final IbisBOpenFundamentalsAction OWNERSHIP = create(FundamentalsType.OWNERSHIP, "FUNDAMENTALS_OWNERSHIP");
    public static final IbisBOpenFundamentalsAction DIVIDENDS = create(FundamentalsType.FIN_SUMMARY, "FUNDAMENTALS_DIVIDENDS");
    public static final IbisBOpenFundamentalsAction PEERS = create(FundamentalsType.SIMILAR_PRODUCTS, "FUNDAMENTALS_PEERS");
    public static final IbisBOpenFundamentalsAction INSIDER_TRADES = create(FundamentalsType.OWNERSHIP, "FUNDAMENTALS_INSIDER_TRADES");
    public static final IbisBOpenFundamentalsAction EVENTS = create(FundamentalsType.CALENDAR, "FUNDAMENTALS_EVENTS");
    public static final IbisBOpenFundamentalsAction RESEARCH = create(FundamentalsType.RESEARCH, "FUNDAMENTALS_RESEARCH");
    public static final IbisBOpenFundamentalsAction SUSTAINABILITY = create(FundamentalsType.RESEARCH_EXTENDED, "FUNDAMENTALS_SUSTAINABILITY");

    private static final ActionTag UNAVAILABLE = new ActionTag("FUNDAMENTALS_UNAVAILABLE");

    private static IbisBOpenFundamentalsAction create(FundamentalsType type, String key) {
        return new IbisBOpenFundamentalsAction(type, new ActionTag(key));
    }

    public IbisBOpenFundamentalsAction(FundamentalsType type, ActionTag caption) {
        super(type, caption);
    }

    public ActionTag getCaption() {
        return getTag();
    }

    /**
     * @return true if the report can be opened: its fundamentals type is on
     */
    public boolean isAvailable() {
        return isEnabledType();
    }

    /**
     * @return the tooltip of the report while it is not available
     */
    public String getUnavailableText() {
        return UNAVAILABLE.getText();
    }
}
