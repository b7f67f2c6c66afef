package jalrotor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * An icon that draws a glyph, a short text, centred with a padding on each side. A square icon
 * is as wide as it is high; its height follows the row it is drawn in.
 */
public class GlyphIcon implements Icon
{
	private int m_padding;
	private String m_glyph;
	private Color m_color;
	private boolean m_square;
	private int m_height;

	public GlyphIcon(int padding, String glyph, Color color)
	{
		configure(padding, glyph, color, false, 0);
	}

	/** Sets what the icon draws; a null color draws in the foreground of the component. */
	public void configure(int padding, String glyph, Color color, boolean square, int height)
	{
		m_padding = Math.max(padding, 0);
		m_glyph = glyph == null ? "" : glyph;
		m_color = color;
		m_square = square;
		m_height = Math.max(height, 0);
	}

	private int glyphWidth()
	{
		// without a component to measure with, a glyph takes half its height per character
		return m_glyph.length() * Math.max(m_height / 2, 1);
	}

	@Override
	public int getIconWidth()
	{
		return m_square ? m_height : glyphWidth() + 2 * m_padding;
	}

	@Override
	public int getIconHeight()
	{
		return m_height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		if (m_glyph.isEmpty())
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		try
		{
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Font font = c != null ? c.getFont() : g2.getFont();
			if (font != null)
				g2.setFont(font);
			g2.setColor(m_color != null ? m_color : c != null ? c.getForeground() : Color.BLACK);
			FontMetrics metrics = g2.getFontMetrics();
			int width = getIconWidth();
			int height = getIconHeight() > 0 ? getIconHeight() : metrics.getHeight();
			int textX = x + (width - metrics.stringWidth(m_glyph)) / 2;
			int textY = y + (height - metrics.getHeight()) / 2 + metrics.getAscent();
			g2.drawString(m_glyph, textX, textY);
		}
		finally
		{
			g2.dispose();
		}
	}
}
