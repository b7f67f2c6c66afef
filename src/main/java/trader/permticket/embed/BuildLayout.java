package trader.permticket.embed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the three parts of a ticket's order section out in a row, each at its preferred width and
 * all at the height of the highest.
 */
public class BuildLayout implements LayoutManager {
	private static final int GAP = 4;

	private final Component[] m_parts;

	public BuildLayout(Component first, Component second, Component third) {
		m_parts = new Component[] { first, second, third };
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		for (Component part : m_parts) {
			Dimension size = part.getPreferredSize();
			width += size.width;
			height = Math.max(height, size.height);
		}
		width += GAP * (m_parts.length - 1);
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int height = parent.getHeight() - insets.top - insets.bottom;
		int x = insets.left;
		for (Component part : m_parts) {
			int width = part.getPreferredSize().width;
			part.setBounds(x, insets.top, width, height);
			x += width + GAP;
		}
	}
}
