package feature.mutualfundcomparison;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the charts of its container side by side, each as wide as the others and as high as the
 * container. Each chart asks for the given size, or for its own preferred size when none is given.
 */
class ChartsLayout implements LayoutManager {
	private final Container parent;
	private final Dimension chartSize;

	ChartsLayout(Container parent, Dimension chartSize) {
		this.parent = parent;
		this.chartSize = chartSize;
	}

	@Override
	public void layoutContainer(Container target) {
		Insets insets = parent.getInsets();
		int n = parent.getComponentCount();
		if (n == 0) {
			return;
		}
		int width = (parent.getWidth() - insets.left - insets.right) / n;
		int height = parent.getHeight() - insets.top - insets.bottom;
		for (int i = 0; i < n; i++) {
			parent.getComponent(i).setBounds(insets.left + i * width, insets.top, width, height);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		return size(false);
	}

	/** The charts may shrink to their minimum sizes, leaving room to the sections around them. */
	@Override
	public Dimension minimumLayoutSize(Container target) {
		return size(true);
	}

	private Dimension size(boolean minimum) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		for (Component chart : parent.getComponents()) {
			Dimension size = minimum ? chart.getMinimumSize() : chartSize != null ? chartSize : chart.getPreferredSize();
			width += size.width;
			height = Math.max(height, size.height);
		}
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}
}
