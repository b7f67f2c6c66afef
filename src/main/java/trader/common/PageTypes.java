package trader.common;

/**
 * The kinds of pages.
 */
public final class PageTypes {
	private PageTypes() {
	}

	public static final PageType OPTION_TRADER = new PageType("OPTION_TRADER");
}
