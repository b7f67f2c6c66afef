package trader.workspace.predefined;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

/**
 * The predefined layouts; the active one covers the usable area of the main screen.
 */
public class PredefinedLayouts {
	private static final PredefinedLayouts INSTANCE = new PredefinedLayouts();

	public static PredefinedLayouts getInstance() {
		return INSTANCE;
	}

	/** The layout of the main screen: windows get a third of its width and half of its height. */
	public PredefinedLayout getActive() {
		Rectangle bounds = GraphicsEnvironment.isHeadless() ? new Rectangle(0, 0, 1280, 1024)
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		return new PredefinedLayout(bounds, bounds.width / 3, bounds.height / 2);
	}
}
