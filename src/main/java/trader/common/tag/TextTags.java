package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class TextTags
{
    private TextTags()
    {
    }

    public static final ActionTag DIVEST_ADJUSTMENT_MESSAGE = new ActionTag("DIVEST_ADJUSTMENT_MESSAGE");
    public static final ActionTag DIVEST_ROUNDING_MESSAGE = new ActionTag("DIVEST_ROUNDING_MESSAGE");
    public static final ActionTag DIVEST_VERB = new ActionTag("DIVEST_VERB");
    public static final ActionTag INVALID_AMOUNT = new ActionTag("INVALID_AMOUNT");
    public static final ActionTag INVEST = new ActionTag("INVEST");
    public static final ActionTag INVEST_ADJUSTMENT_MESSAGE = new ActionTag("INVEST_ADJUSTMENT_MESSAGE");
    public static final ActionTag INVEST_ROUNDING_MESSAGE = new ActionTag("INVEST_ROUNDING_MESSAGE");
    public static final ActionTag INVEST_VERB = new ActionTag("INVEST_VERB");
    public static final ActionTag LAYOUT_WARNING = new ActionTag("LAYOUT_WARNING", "Layout warning: {0}");
    public static final ActionTag LESS = new ActionTag("LESS");
    public static final ActionTag LOADING = new ActionTag("LOADING");
    public static final ActionTag MORE = new ActionTag("MORE");
    public static final ActionTag ORDERS_TITLE = new ActionTag("ORDERS_TITLE");
    public static final ActionTag RESTRICTIONS_TITLE = new ActionTag("RESTRICTIONS_TITLE");
    public static final ActionTag REVIEW_ORDERS_MESSAGE = new ActionTag("REVIEW_ORDERS_MESSAGE");
    public static final ActionTag ROUNDED_ADJUSTMENT_MESSAGE = new ActionTag("ROUNDED_ADJUSTMENT_MESSAGE");
    public static final ActionTag SIZE_LABEL = new ActionTag("SIZE_LABEL");
    public static final ActionTag SIZE_TITLE = new ActionTag("SIZE_TITLE");
    public static final ActionTag VOLATILITY_OPTION = new ActionTag("VOLATILITY_OPTION");
}
