/*
 * Renders the entries of a route list. Non-plain RouteEntry values are wrapped in a shaded panel
 * with a favorite-toggle icon on the right, the separator node becomes a thin line, and other
 * values use the base renderer. The base renderer is itself the panel's center component, so the
 * component it returns and the panel are configured together.
 */
package veldaren.table;

import feature.destination.FavoriteRoutes;
import feature.destination.RouteNodes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;

import veldaren.ListCellRendererBase;

class RouteListCellRenderer extends ListCellRendererBase {
	
	private final JLabel separator = new SeparatorLabel(this);
	private JLabel iconLabel = new JLabel();
	private ShadedPanel panel = new ShadedPanel(this);

	final RouteListPanel owner;

	RouteListCellRenderer(final RouteListPanel owner) {
		this.owner = owner;
		panel.setLayout(new BorderLayout());
		panel.add(this, BorderLayout.CENTER);
		panel.add(iconLabel, BorderLayout.EAST);
	}

	@Override
	public Component getListCellRendererComponent(
								final JList list,
								final Object value, 
								final int index, 
								final boolean isSelected, 
								final boolean cellHasFocus) {
		final Component r = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (!(value instanceof RouteEntry)) {
			return r;
		}

		final RouteEntry rowEntry = (RouteEntry) value;
		final RouteNode node = rowEntry.getNode();

		final boolean plain = rowEntry.isPlain();
		// The icon appears only on the selected row, and only when the owner allows editing that
		// node. It is cleared otherwise because the same label is reused for every row.
		if (!plain){
			if (isSelected && FavoriteRoutes.isEditable(node, owner)){
				final Icon icon = node.isFavorite() ? FavoriteRoutes.FAVORITE_ICON : FavoriteRoutes.NON_FAVORITE_ICON;
				iconLabel.setIcon(icon);
			} else {
				iconLabel.setIcon(null);
			}

			panel.setHighlighted(isHighlighted());
			if (!isSelected){
				if (!isHighlighted() && node.isMarked()){
					r.setBackground(FavoriteRoutes.MARKED_BACKGROUND);
				}
			}

			// Clearing the preferred size first lets the panel recompute its width from its
			// children. The height is then taken from the text renderer.
			panel.setPreferredSize(null);
			final Dimension dimension = new Dimension(panel.getPreferredSize().width, r.getPreferredSize().height);

			panel.setPreferredSize(dimension);
			panel.setBackground(r.getBackground());
			return panel;
		}

		if (node == RouteNodes.SEPARATOR){
			separator.setForeground(r.getForeground());
			// A separator at index 0 gets zero height, so a leading separator takes no space.
			separator.setPreferredSize(new Dimension(2, index == 0 ? 0 : 1));
			return separator;
		}

		return r;
	}
	
	@Override
	protected void paintComponent(final Graphics gfx) {
		super.paintComponent(gfx);
	}

}
