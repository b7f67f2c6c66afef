package belvalio;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Iterator;

/**
 * Scales pixel sizes by the ratio of the font in use to the base font.
 */
public class ScaleFactor
{
	/** Leaves every size as it is. */
	public static final ScaleFactor NULL = new ScaleFactor(1.0);

	private final double m_factor;

	public ScaleFactor(double factor)
	{
		m_factor = factor;
	}

	public int scaleHorizontal(int pixels)
	{
		return (int) Math.round(pixels * m_factor);
	}

	public int scaleVertical(int pixels)
	{
		return (int) Math.round(pixels * m_factor);
	}

	public Dimension scale(Dimension size)
	{
		return new Dimension(scaleHorizontal(size.width), scaleVertical(size.height));
	}

	/** Scales the bounds of each window of the settings, their corners and their sizes alike. */
	public void apply(WindowsSettings settings)
	{
		for (Iterator<WindowConfiguration> it = settings.windowIterator(); it.hasNext();)
		{
			WindowConfiguration window = it.next();
			Rectangle bounds = window.getBounds();
			window.setBounds(new Rectangle(scaleHorizontal(bounds.x), scaleVertical(bounds.y),
					scaleHorizontal(bounds.width), scaleVertical(bounds.height)));
		}
	}
}
