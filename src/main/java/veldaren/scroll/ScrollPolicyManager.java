/*
 * Finds the scroll panes inside a container through ColorUtil.findComponents and hides their bars
 * through one ScrollPaneState each. It keeps those states until restoreScrollPolicies writes them
 * back and refreshes the container. Each restore takes and clears the states from the last save.
 */
package veldaren.scroll;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JScrollPane;

import jclient.ColorUtil;

import trader.common.ComponentUtil;

import obtator.jutils.ExceptionCauses;

public class ScrollPolicyManager {
	private final Container container;
	/**
	 * Null until a save stores its states, and null again after each restore.
	 */
	private Collection<ScrollPaneState> pendingStates;
	/**
	 * Static, so every manager and every ScrollPaneState shares this one flag.
	 */
	public static boolean disabled;

	public ScrollPolicyManager(Container c) {
		container = c;
	}

	public void saveScrollPolicies() {
		var wasDisabled = disabled;
		Collection<JScrollPane> scrollPanes = ColorUtil.findComponents(container,
				JScrollPane.class);
		Collection<ScrollPaneState> savedData = new ArrayList<ScrollPaneState>(
				scrollPanes.size());
		for (JScrollPane jScrollPane : scrollPanes) {
			ScrollPaneState psv = new ScrollPaneState(jScrollPane);
			savedData.add(psv);
			ScrollPaneState.applyTo(psv);
			if (wasDisabled)
				return;
		}
		// Stored only after each pane has been handled.
		this.pendingStates = savedData;
	}

	public void restoreScrollPolicies() {
		var wasDisabled = disabled;
		Collection<ScrollPaneState> states = this.pendingStates;
		// Cleared before restoring. A second restore without a new save then finds no states.
		this.pendingStates = null;
		if (!wasDisabled && states == null)
			return;
		restore: {
			for (ScrollPaneState psv : states) {
				ScrollPaneState.restoreFrom(psv);
				if (wasDisabled)
					break restore;
			}
			// The container is refreshed once, after all panes are restored.
			ComponentUtil.refresh(container);
		}

		if (ExceptionCauses.count != 0)
			disabled = !wasDisabled;
	}
}
