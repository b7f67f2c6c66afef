package trader.common.quote;

import java.awt.Color;

/**
 * The colours in which a quote is shown, as the order ticket's header and order line draw it.
 */
public class ColorPalette {
	private final Color m_foreground;
	private final Color m_background;

	public ColorPalette(Color foreground, Color background) {
		m_foreground = foreground;
		m_background = background;
	}

	public Color getForeground() {
		return m_foreground;
	}

	public Color getBackground() {
		return m_background;
	}
}
