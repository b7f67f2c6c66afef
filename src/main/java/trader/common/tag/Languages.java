package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class Languages
{
    private Languages()
    {
    }

    public static final ActionTag POPUP_MESSAGE = new ActionTag("POPUP_MESSAGE", "Popup message: {0}");
    public static final ActionTag POPUP_TITLE = new ActionTag("POPUP_TITLE");
}
