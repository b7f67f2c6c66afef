package com.ib.chart.order;

import com.ib.chart.charting.ChartOverlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import cybezo.settings.AdjustableChartColor;

/**
 * One order of a parent as a chart shows it: a box with the order's text at its price, in the up
 * colour for a buy and the down colour for a sell; the selected line has a thicker border.
 */
public class OrderLine
{
	private static final int PADDING = 3;
	private static final int GAP = 4;
	private static final Stroke STROKE = new BasicStroke(1f);
	private static final Stroke SELECTED_STROKE = new BasicStroke(2f);

	private final String text;
	private final boolean buy;
	private final double price;
	private final boolean shown = true;
	private final boolean editing = false;
	/** The bounds of the box on the screen, null while it is not drawn. */
	private volatile Rectangle2D screenBounds;

	/**
	 * @param price the price of the line, or NaN when it stands at its parent's price
	 */
	public OrderLine(String text, boolean buy, double price)
	{
		this.text = text;
		this.buy = buy;
		this.price = price;
	}

	/** The price of the line, its parent's when it has none of its own. */
	public double getPrice(ParentOrder parent)
	{
		return Double.isNaN(price) ? parent.getPrice() : price;
	}

	public boolean isShown()
	{
		return shown;
	}

	/** Whether the line is being dragged to another price. */
	public boolean isEditing()
	{
		return editing;
	}

	/** The space between the box of the line and the next box to its right. */
	public int getGap()
	{
		return GAP;
	}

	/**
	 * Draws the box of the line with its left edge at x, centred on y, and gives its bounds. The
	 * map of hit areas gets the box filled without its text.
	 */
	public Rectangle2D draw(ChartOverlay annotation, Graphics2D g2, int x, int y, boolean hitMap)
	{
		g2.setFont(annotation.getFont());
		FontMetrics metrics = g2.getFontMetrics();
		int width = metrics.stringWidth(text) + 2 * PADDING;
		int height = metrics.getHeight();
		Rectangle2D bounds = new Rectangle2D.Double(x, y - height / 2.0, width, height);
		AdjustableChartColor setting = buy ? annotation.getColorMgr().getUpColor() : annotation.getColorMgr().getDownColor();
		Color color = annotation.getPricer().resolve(setting);
		g2.setPaint(color);
		if (hitMap) {
			g2.fill(bounds);
			return bounds;
		}
		g2.setPaint(Color.WHITE);
		g2.fill(bounds);
		g2.setPaint(color);
		Stroke stroke = g2.getStroke();
		g2.setStroke(annotation.getSelected() == this ? SELECTED_STROKE : STROKE);
		g2.draw(bounds);
		g2.setStroke(stroke);
		g2.drawString(text, (float) (x + PADDING), (float) (bounds.getY() + metrics.getAscent()));
		return bounds;
	}

	public void setScreenBounds(Rectangle2D bounds)
	{
		screenBounds = bounds;
	}

	public void clearBounds()
	{
		screenBounds = null;
	}
}
