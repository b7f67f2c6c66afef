package trader.common;

/**
 * The kinds of tabs.
 */
public final class TabTypes {
	private TabTypes() {
	}

	public static final TabType PROBABILITY_LAB = new TabType("PROBABILITY_LAB");
}
