package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class Texts
{
    private Texts()
    {
    }

    public static final ActionTag OTHER_CONTRACT_MESSAGE = new ActionTag("OTHER_CONTRACT_MESSAGE");
    public static final ActionTag PROBABILITY_LAB_TITLE = new ActionTag("PROBABILITY_LAB_TITLE");
    public static final ActionTag SUPPORTED_CONTRACT_MESSAGE = new ActionTag("SUPPORTED_CONTRACT_MESSAGE");
    public static final ActionTag TOGGLE_CHECKBOX = new ActionTag("TOGGLE_CHECKBOX");
    public static final ActionTag TOGGLE_TOOLTIP = new ActionTag("TOGGLE_TOOLTIP");
}
