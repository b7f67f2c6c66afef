package belvalio.chart;

import java.awt.Font;
import java.awt.geom.Point2D;

import cybezo.settings.ChartDisplayColor;

/**
 * A text that the user put on a chart, anchored at its first point, optionally on a background
 * and in a border. The painter stores where the top right corner of the text box ended up.
 */
public class TwsTextAnnotation extends TwsChartAnnotation
{
	private final String m_text;
	private final Font m_font;
	private final ChartDisplayColor m_background;
	private final ChartDisplayColor m_borderColor;
	private final int m_borderWidth;
	private Point2D m_corner;

	public TwsTextAnnotation(double x, double y, String text, Font font, ChartDisplayColor background,
			ChartDisplayColor borderColor, int borderWidth)
	{
		super(x, y, x, y, null, null);
		m_text = text != null ? text : "";
		m_font = font;
		m_background = background;
		m_borderColor = borderColor;
		m_borderWidth = borderWidth;
	}

	public double getX()
	{
		return getX1();
	}

	public double getY()
	{
		return getY1();
	}

	public String getText()
	{
		return m_text;
	}

	public Font getFont()
	{
		return m_font;
	}

	/** The fill behind the text, or null for none. */
	public ChartDisplayColor getBackground()
	{
		return m_background;
	}

	public ChartDisplayColor getBorderColor()
	{
		return m_borderColor;
	}

	public int getBorderWidth()
	{
		return m_borderWidth;
	}

	/** A border is drawn when it has a colour and a width. */
	public boolean isBorderVisible()
	{
		return m_borderColor != null && m_borderWidth > 0;
	}

	/** Where the top right corner of the text box was last painted, in data coordinates. */
	public void setCorner(Point2D corner)
	{
		m_corner = corner;
	}
}
