package veldaren.scroll;

import java.awt.Container;

/**
 * Hides the scroll bars under a container while something changes size, such as during an
 * animation, and puts them back afterwards.
 */
public class ScrollHelper extends ScrollPolicyManager {

	public ScrollHelper(Container container) {
		super(container);
	}

	public void install() {
		saveScrollPolicies();
	}

	public void release() {
		restoreScrollPolicies();
	}
}
