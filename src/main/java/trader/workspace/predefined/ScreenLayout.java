package trader.workspace.predefined;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The screens of the desktop and which one holds a point or an area.
 */
public class ScreenLayout {
	private static final ScreenLayout INSTANCE = new ScreenLayout();

	public static ScreenLayout getInstance() {
		return INSTANCE;
	}

	/** The screen that holds the point, or the default screen. */
	public ScreenArea getScreenAt(Point point) {
		return getScreen(new Rectangle(point.x, point.y, 1, 1));
	}

	/** The screen that holds most of the area, or the default screen. */
	public ScreenArea getScreen(Rectangle area) {
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		ScreenArea best = new ScreenArea(environment.getDefaultScreenDevice().getDefaultConfiguration());
		long bestOverlap = -1;
		for (GraphicsDevice device : environment.getScreenDevices()) {
			Rectangle overlap = device.getDefaultConfiguration().getBounds().intersection(area);
			long size = overlap.isEmpty() ? 0 : (long) overlap.width * overlap.height;
			if (size > bestOverlap && size > 0) {
				bestOverlap = size;
				best = new ScreenArea(device.getDefaultConfiguration());
			}
		}
		return best;
	}
}
