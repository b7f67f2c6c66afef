package trader.common.tag;

/**
 * Display labels. Each label's text is made from its name; a label that is formatted with values
 * holds a place for each of them.
 */
public final class Labels
{
    private Labels()
    {
    }

    public static final ActionTag CONFIRM_CLOSE_TAB = new ActionTag("CONFIRM_CLOSE_TAB", "Confirm close tab: {0}");
    public static final ActionTag CONFIRM_PARTIAL_COPY = new ActionTag("CONFIRM_PARTIAL_COPY");
    public static final ActionTag CONFIRM_PARTIAL_COPY_OF = new ActionTag("CONFIRM_PARTIAL_COPY_OF", "Confirm partial copy of: {0}");
    public static final ActionTag DUPLICATE_TAB_NAME = new ActionTag("DUPLICATE_TAB_NAME", "Duplicate tab name: {0}");
    public static final ActionTag REVERT_TAB_FAILED = new ActionTag("REVERT_TAB_FAILED");
    public static final ActionTag TAB_CLOSE_LABEL = new ActionTag("TAB_CLOSE_LABEL", "Rename tab");
    public static final ActionTag TAB_NAME_LABEL = new ActionTag("TAB_NAME_LABEL", "Revert to template");
    public static final ActionTag TAB_NAME_PROMPT = new ActionTag("TAB_NAME_PROMPT");
    public static final ActionTag TAB_REMOVE_LABEL = new ActionTag("TAB_REMOVE_LABEL", "Copy tab");
    public static final ActionTag TAB_TOGGLE_LABEL = new ActionTag("TAB_TOGGLE_LABEL", "Close tab");
    public static final ActionTag WATERMARK_TEXT = new ActionTag("WATERMARK_TEXT");
}
