/*
 * Lays the panel's rows out at the container's full inner width. In flat selection mode only the
 * panels of the flat items are laid out, in the order of the flat items.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;

class TreeLayout extends AnimatedVerticalLayout {
	final FieldSelectorPanel panel;

	TreeLayout(final FieldSelectorPanel panel, final int gap) {
		super(gap);
		this.panel = panel;
	}

	@Override
	public void layoutContainer(final Container parent) {
		final Insets insets = parent.getInsets();
		// Example: a width of 300 with left and right insets of 5 gives 290 for every row.
		final int width = parent.getWidth() - insets.left - insets.right;
		if (FieldSelectorPanel.selectionOf(this.panel).isFlat()) {
			// 平板排列时只布局平板条目对应的面板
			final Collection<ItemPanel> items = new ArrayList<ItemPanel>();
			for (final ListSelectorModelItem value : FieldSelectorPanel.selectionOf(this.panel).getFlatItems()) {
				final ItemPanel itemPanel = FieldSelectorPanel.lookupOf(this.panel).getPanel(value);
				if (itemPanel == null) {
					// Flat items with no panel are skipped, and components that are not in the
					// flat list are not repositioned.
					continue;
				}
				items.add(itemPanel);
			}
			super.layoutFixedWidth(insets, items.toArray(new Component[items.size()]), width);
		}
		else {
			super.layoutFixedWidth(insets, parent.getComponents(), width);
		}
	}
}
