package veldaren.zippy;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a zippy panel out: its header at the top, and below it the part of its content that the
 * panel's ratio shows, from none when collapsed to all when expanded.
 */
class ZippyPanelLayout implements LayoutManager {
	final ZippyPanel<?> panel;

	ZippyPanelLayout(ZippyPanel<?> panel) {
		this.panel = panel;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	private int shownHeight(Component content) {
		return (int) Math.round(content.getPreferredSize().height * panel.getRatio());
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		Dimension size = new Dimension();
		if (parent.getComponentCount() > 0) {
			Dimension header = parent.getComponent(0).getPreferredSize();
			size.width = header.width;
			size.height = header.height;
		}
		if (parent.getComponentCount() > 1) {
			Component content = parent.getComponent(1);
			size.width = Math.max(size.width, content.getPreferredSize().width);
			size.height += shownHeight(content);
		}
		size.width += in.left + in.right;
		size.height += in.top + in.bottom;
		return size;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		int y = in.top;
		if (parent.getComponentCount() > 0) {
			Component header = parent.getComponent(0);
			int h = header.getPreferredSize().height;
			header.setBounds(in.left, y, width, h);
			y += h;
		}
		if (parent.getComponentCount() > 1) {
			Component content = parent.getComponent(1);
			int shown = shownHeight(content);
			content.setBounds(in.left, y, width, content.getPreferredSize().height);
			content.setVisible(shown > 0);
		}
	}
}
