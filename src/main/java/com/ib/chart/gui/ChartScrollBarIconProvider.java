package com.ib.chart.gui;

import com.ib.jolt.gui.components.scroll.ScrollBarIconProvider;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Icons of the chart scroll bars: small arrows drawn in the component's foreground, and a lock
 * shown as a filled or an open square.
 */
@DontObfuscate
public enum ChartScrollBarIconProvider implements ScrollBarIconProvider
{
	INSTANCE;

	private static final int SIZE = 9;

	@Override public Icon getArrowIcon( int direction)
	{
		return new ArrowIcon( direction);
	}

	@Override public Icon getLockIcon( boolean locked)
	{
		return new LockIcon( locked);
	}

	/** A triangle pointing to one of the four compass directions. */
	private static final class ArrowIcon implements Icon
	{
		private final int direction;

		ArrowIcon( int direction)
		{
			this.direction = direction;
		}

		@Override public void paintIcon( Component c, Graphics g, int x, int y)
		{
			int m = SIZE / 2;
			Polygon p = new Polygon();
			switch (direction)
			{
			case SwingConstants.NORTH:
				p.addPoint( x, y + SIZE - 2); p.addPoint( x + SIZE - 1, y + SIZE - 2); p.addPoint( x + m, y + 1);
				break;
			case SwingConstants.SOUTH:
				p.addPoint( x, y + 1); p.addPoint( x + SIZE - 1, y + 1); p.addPoint( x + m, y + SIZE - 2);
				break;
			case SwingConstants.WEST:
				p.addPoint( x + SIZE - 2, y); p.addPoint( x + SIZE - 2, y + SIZE - 1); p.addPoint( x + 1, y + m);
				break;
			default:
				p.addPoint( x + 1, y); p.addPoint( x + 1, y + SIZE - 1); p.addPoint( x + SIZE - 2, y + m);
				break;
			}
			g.setColor( c == null ? Color.DARK_GRAY : c.getForeground());
			g.fillPolygon( p);
		}

		@Override public int getIconWidth() { return SIZE; }

		@Override public int getIconHeight() { return SIZE; }
	}

	/** A square, filled while locked. */
	private static final class LockIcon implements Icon
	{
		private final boolean locked;

		LockIcon( boolean locked)
		{
			this.locked = locked;
		}

		@Override public void paintIcon( Component c, Graphics g, int x, int y)
		{
			g.setColor( c == null ? Color.DARK_GRAY : c.getForeground());
			if (locked)
				g.fillRect( x + 1, y + 1, SIZE - 2, SIZE - 2);
			else
				g.drawRect( x + 1, y + 1, SIZE - 3, SIZE - 3);
		}

		@Override public int getIconWidth() { return SIZE; }

		@Override public int getIconHeight() { return SIZE; }
	}
}
