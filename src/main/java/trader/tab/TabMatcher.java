package trader.tab;

/**
 * Decides whether a tab's content matches. An implementation overrides test or accept; each
 * answers through the other.
 */
public interface TabMatcher {
	default boolean test(TabContent tab) {
		return accept(tab);
	}

	default boolean accept(TabContent tab) {
		return test(tab);
	}
}
