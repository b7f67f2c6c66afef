package trader.common;

/**
 * Icons shared by the tables.
 */
public final class IconRegistry {
	private IconRegistry() {
	}

	public static final IconProvider SORT_ASCENDING = new ActionKey("SORT_ASCENDING");
	public static final IconProvider SORT_DESCENDING = new ActionKey("SORT_DESCENDING");
}
