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

	/** The default width of a window in the active layout. */
	public static int getDefaultWidth() {
		return PredefinedLayouts.getInstance().getActive().m_defaultWidth;
	}

	/** The default height of a window in the active layout. */
	public static int getDefaultHeight() {
		return PredefinedLayouts.getInstance().getActive().m_defaultHeight;
	}
}
