package trader.common;

/**
 * Icons shared by dialogs.
 */
public final class Icons {
	private Icons() {
	}

	public static final ActionKey APP = new ActionKey("APP");
	public static final ActionKey CLOSE_ICON = new ActionKey("CLOSE_ICON");
	public static final ActionKey LOOKUP = new ActionKey("LOOKUP");
	public static final ActionKey NO_ITEMS = new ActionKey("NO_ITEMS");
	public static final ActionKey WARNING = new ActionKey("WARNING");
}
