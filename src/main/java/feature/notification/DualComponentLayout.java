/*
 * Lays out a NotificationBody's two panels using only their preferred sizes. The left panel is
 * centred in the width the right panel leaves, and the right panel is pinned to the top, 5 pixels
 * from the right edge.
 */
package feature.notification;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

class DualComponentLayout implements LayoutManager {

	final NotificationBody st;
	
	private DualComponentLayout(NotificationBody _st) {
		st = _st;
	}

	@Override
	public void addLayoutComponent(String comp, Component component) {
	}

	@Override
	public void layoutContainer(Container parent) {
		// Example: parent 300 wide, right panel 60, left panel 100 gives x = (300 - 60) / 2 - 50 =
		// 70, centring the left panel in the 240 pixels left over.
		int x = (parent.getWidth() - NotificationBody.getRightPanel(st).getPreferredSize().width) / 2 - NotificationBody.getLeftPanel(st).getPreferredSize().width / 2;
		int y = parent.getHeight() / 2 - NotificationBody.getLeftPanel(st).getPreferredSize().height / 2;
		NotificationBody.getLeftPanel(st).setBounds(x, y, NotificationBody.getLeftPanel(st).getPreferredSize().width, NotificationBody.getLeftPanel(st).getPreferredSize().height);
		x = parent.getWidth() - NotificationBody.getRightPanel(st).getPreferredSize().width - 5;
		NotificationBody.getRightPanel(st).setBounds(x, 0, NotificationBody.getRightPanel(st).getPreferredSize().width, NotificationBody.getRightPanel(st).getPreferredSize().height);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(NotificationBody.getLeftPanel(st).getPreferredSize().width + NotificationBody.getRightPanel(st).getPreferredSize().width, Math.max(NotificationBody.getLeftPanel(st).getPreferredSize().height, NotificationBody.getRightPanel(st).getPreferredSize().height));
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * The EmptyMarker argument is ignored; it only makes this package-visible constructor distinct
	 * from the private one.
	 */
	DualComponentLayout(NotificationBody _st, EmptyMarker marker) {
		this(_st);
	}
}
