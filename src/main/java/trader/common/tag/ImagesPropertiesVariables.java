package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class ImagesPropertiesVariables
{
    private ImagesPropertiesVariables()
    {
    }

    public static final ActionTag COLLAPSE_TOOLTIP = new ActionTag("COLLAPSE_TOOLTIP");
    public static final ActionTag EXPAND_TOOLTIP = new ActionTag("EXPAND_TOOLTIP");
}
