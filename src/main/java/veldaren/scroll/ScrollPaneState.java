/*
 * Each instance is bound to one scroll pane. It holds that pane's vertical and horizontal policies
 * from an apply call until a restore call. The static applyTo and restoreFrom only forward to
 * these. Both sides read the static ScrollPolicyManager.disabled flag at the moment of each call.
 */
package veldaren.scroll;

import javax.swing.JScrollPane;

// Hides the scroll bars of a scroll pane and later puts back its former policies
class ScrollPaneState {
	private final JScrollPane scrollPane;
	/**
	 * -1 is not one of the JScrollPane policy constants. The value stays -1 until a policy is
	 * recorded.
	 */
	private int savedVerticalPolicy = -1;
	private int savedHorizontalPolicy = -1;

	ScrollPaneState(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	private void applyPolicies() {
		var wasDisabled = ScrollPolicyManager.disabled;
		// The current policy is read before any change, so restore can put it back.
		savedVerticalPolicy = scrollPane.getVerticalScrollBarPolicy();
		// With the flag clear, the vertical bar is set to NEVER unless it is already NEVER.
		if (!wasDisabled
				&& JScrollPane.VERTICAL_SCROLLBAR_NEVER != savedVerticalPolicy)
			scrollPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		if (wasDisabled) {
			if (JScrollPane.VERTICAL_SCROLLBAR_NEVER != savedVerticalPolicy)
				scrollPane
						.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		} else {
			// The horizontal policy is saved, and is then set to NEVER unless it already is.
			savedHorizontalPolicy = scrollPane
					.getHorizontalScrollBarPolicy();
			if (JScrollPane.HORIZONTAL_SCROLLBAR_NEVER == savedHorizontalPolicy)
				return;
			scrollPane
					.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
	}

	private void restorePolicies() {
		var wasDisabled = ScrollPolicyManager.disabled;
		// With the flag clear, each policy is written back only where the current value differs
		// from the saved one.
		if (!wasDisabled
				&& (scrollPane
						.getVerticalScrollBarPolicy() != savedVerticalPolicy))
			scrollPane.setVerticalScrollBarPolicy(savedVerticalPolicy);
		if (wasDisabled) {
			if (scrollPane.getVerticalScrollBarPolicy() != savedVerticalPolicy)
				scrollPane.setHorizontalScrollBarPolicy(savedHorizontalPolicy);
		} else if (scrollPane.getHorizontalScrollBarPolicy() != savedHorizontalPolicy)
			scrollPane.setHorizontalScrollBarPolicy(savedHorizontalPolicy);
	}

	static void applyTo(ScrollPaneState self) {
		self.applyPolicies();
	}

	static void restoreFrom(ScrollPaneState self) {
		self.restorePolicies();
	}
}
