/*
 * Stacks a container's visible children top to bottom with no spacing, starting at the top and
 * left insets. A child that is a DoubleValue has its height scaled by that value, so it can
 * animate open or shut. Both the size queries and both layout passes read child sizes through
 * preferredSizeOf, so the reported size matches what gets laid out. The gap is used as a minimum
 * width, not as space between rows.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * BoxLayout格式，计算预留空间，但是支持DoubleValue高度的动画效果
 */
public class AnimatedVerticalLayout implements LayoutManager {
	private final int gap;

	public int getGap() {
		return gap;
	}

	public AnimatedVerticalLayout() {
		this(0);
	}

	public AnimatedVerticalLayout(final int gap) {
		this.gap = gap;
	}

	@Override
	public void addLayoutComponent(final String name, final Component comp) {
	}

	@Override
	public void removeLayoutComponent(final Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(final Container target) {
		int height = 0;
		// Width starts at gap, so the preferred width is never below it, even with no visible
		// children.
		int width = this.gap;
		for (int i = 0; i < target.getComponentCount(); ++i) {
			final Component comp = target.getComponent(i);
			if (comp.isVisible()) {
				final Dimension dimension = preferredSizeOf(comp);
				height += dimension.height;
				width = Math.max(width, dimension.width);
			}
		}
		final Insets insets = target.getInsets();
		return new Dimension(width + insets.right + insets.left, height + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(final Container target) {
		return this.preferredLayoutSize(target);
	}

	@Override
	public void layoutContainer(final Container container) {
		// The gap is passed in as the starting width, so each visible child gets the larger of gap
		// and the widest child's width.
		layoutVertically(container.getInsets(), container.getComponents(), this.gap);
	}

	public void layoutVertically(final Insets insets, final Component[] components, int width) {
		final Dimension[] dimensions = new Dimension[components.length];
		int top = insets.top;
		for (int i = 0; i < components.length; ++i) {
			final Component component = components[i];
			if (component.isVisible()) {
				dimensions[i] = this.preferredSizeOf(component);
				width = Math.max(width, dimensions[i].width);
			}
		}
		// Hidden children left a null entry in the first pass, so they are skipped here and
		// setBounds is not called on them.
		for (int j = 0; j < components.length; ++j) {
			final Component component = components[j];
			final Dimension dimension = dimensions[j];
			if (dimension != null) {
				component.setBounds(insets.left, top, width, dimension.height);
				top += dimension.height;
			}
		}
	}

	/**
	 * Unlike layoutVertically, each visible child is stretched to the given width, whatever its
	 * own preferred width.
	 */
	public void layoutFixedWidth(final Insets insets, final Component[] components, final int width) {
		int top = insets.top;
		for (int i = 0; i < components.length; ++i) {
			final Component component = components[i];
			if (component.isVisible()) {
				final Dimension dimension = this.preferredSizeOf(component);
				component.setBounds(insets.left, top, width, dimension.height);
				top += dimension.height;
			}
		}
	}

	private Dimension preferredSizeOf(final Component component) {
		final Dimension dimension = component.getPreferredSize();
		final boolean visible = component instanceof DoubleValue;
		if (visible) {
			// Example: a preferred height of 40 and a value of 0.5 give 20, and the cast
			// truncates, so 0.99 gives 39.
			dimension.height = (int) (dimension.height * ((DoubleValue) component).getValue());
		}
		// A child collapsed to zero height also reports zero width, so it cannot widen the
		// container or the shared row width.
		if (dimension.height == 0) {
			dimension.width = 0;
		}
		return dimension;
	}
}
