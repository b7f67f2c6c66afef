package jmarketrules;

/**
 * Helpers for {@link PriceRule}s.
 */
public final class PriceRules {
    private PriceRules() {
    }

    /** The rule made for one price: it formats and rounds with the increment at that price. */
    public static PriceRule forPrice(PriceRule rule, double price) {
        PriceRule r = rule != null ? rule : PriceRule.DEFAULT;
        return new PriceRule(r.id(), r.getIncrementRule(), price, r.getMultiplier(), null);
    }
}
