package trader.common;

import jclient.ClientFrame;

/**
 * Picks frames out of the open ones. A filter implements one of the three tests; each one falls
 * back on the next.
 */
public interface ComponentFilter {
	default boolean accept(ClientFrame frame) {
		return matches(frame);
	}

	default boolean matches(ClientFrame frame) {
		return accepts(frame);
	}

	default boolean accepts(ClientFrame frame) {
		return accept(frame);
	}
}
