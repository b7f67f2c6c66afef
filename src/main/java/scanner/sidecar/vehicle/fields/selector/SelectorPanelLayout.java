package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;
import java.awt.Insets;

/**
 * Stacks the parts of a field selector panel from top to bottom, each as wide as the panel's
 * interior.
 */
class SelectorPanelLayout extends AnimatedVerticalLayout {

	@Override
	public void layoutContainer(final Container parent) {
		final Insets insets = parent.getInsets();
		super.layoutFixedWidth(insets, parent.getComponents(), parent.getWidth() - insets.left - insets.right);
	}
}
