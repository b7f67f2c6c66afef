package trader.common;

import java.awt.Component;

/**
 * Lays components out again after a change of their size or visibility.
 */
final class LayoutHelper {
	private LayoutHelper() {
	}

	/** Lays out the parent of the component again and repaints it. */
	static void refresh(Component component) {
		FontUtil.relayout(component.getParent() != null ? component.getParent() : component);
	}
}
