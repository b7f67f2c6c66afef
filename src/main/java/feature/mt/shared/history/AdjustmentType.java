package feature.mt.shared.history;

/**
 * The kinds of corporate action adjustment. Each has the tag that opens its section in an
 * adjustments response.
 */
public enum AdjustmentType
{
    CASH_DIVIDENDS("cdiv"),
    STOCK_DIVIDENDS("sdiv"),
    SPLITS("split"),
    RIGHTS_OFFER("rights"),
    SPIN_OFFS("spinoff"),
    FUTURE_ROLLOVER("roll");

    private final String tag;

    AdjustmentType(String tag)
    {
        this.tag = tag;
    }

    /** The type whose tag this is, or null. */
    public static AdjustmentType resolve(String tag)
    {
        for (AdjustmentType type : values()) {
            if (type.tag.equals(tag)) {
                return type;
            }
        }
        return null;
    }
}
