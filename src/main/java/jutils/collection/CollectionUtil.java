package jutils.collection;

import java.util.Collection;

import javax.swing.JComponent;

/**
 * Keeps components in a group while they are added to a panel.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/** Adds the component to the group and returns it. */
	public static <T extends JComponent> T register(Collection<JComponent> group, T component) {
		group.add(component);
		return component;
	}
}
