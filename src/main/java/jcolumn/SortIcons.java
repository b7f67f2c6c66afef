package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Arrow icons of sort menus: up for ascending, down for descending; absolute sorts are hollow.
 */
public final class SortIcons {

	private SortIcons() {
	}

	public static Icon icon(boolean ascending, boolean absolute) {
		return new Arrow(ascending, absolute);
	}

	/**
	 * A small triangle.
	 */
	private static final class Arrow implements Icon {
		private static final int SIZE = 8;
		private final boolean ascending;
		private final boolean hollow;

		Arrow(boolean ascending, boolean hollow) {
			this.ascending = ascending;
			this.hollow = hollow;
		}

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			Polygon p = ascending
				? new Polygon(new int[] { x, x + SIZE / 2, x + SIZE }, new int[] { y + SIZE, y, y + SIZE }, 3)
				: new Polygon(new int[] { x, x + SIZE / 2, x + SIZE }, new int[] { y, y + SIZE, y }, 3);
			g.setColor(c != null ? c.getForeground() : Color.BLACK);
			if (hollow) {
				g.drawPolygon(p);
			} else {
				g.fillPolygon(p);
			}
		}

		@Override
		public int getIconWidth() {
			return SIZE + 1;
		}

		@Override
		public int getIconHeight() {
			return SIZE + 1;
		}
	}
}
