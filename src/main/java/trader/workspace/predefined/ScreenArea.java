package trader.workspace.predefined;

import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;

/**
 * One screen of the desktop.
 */
public class ScreenArea {
	private final GraphicsConfiguration m_configuration;

	public ScreenArea(GraphicsConfiguration configuration) {
		m_configuration = configuration;
	}

	public GraphicsConfiguration getConfiguration() {
		return m_configuration;
	}

	public Rectangle getBounds() {
		return m_configuration.getBounds();
	}
}
