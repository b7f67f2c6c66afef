package trader.workspace.predefined;

import java.awt.Rectangle;

/**
 * A predefined workspace layout: the screen area it covers and the default size of its windows.
 */
public class PredefinedLayout {
	private final Rectangle m_screenBounds;
	private final int m_defaultWidth;
	private final int m_defaultHeight;

	public PredefinedLayout(Rectangle screenBounds, int defaultWidth, int defaultHeight) {
		m_screenBounds = screenBounds;
		m_defaultWidth = defaultWidth;
		m_defaultHeight = defaultHeight;
	}

	public Rectangle getScreenBounds() {
		return new Rectangle(m_screenBounds);
	}

	public int getDefaultWidth() {
		return m_defaultWidth;
	}

	public int getDefaultHeight() {
		return m_defaultHeight;
	}
}
