package trader.workspace.predefined;

import java.awt.Rectangle;

/**
 * Finds the screen of an area, as the screen layout does.
 */
public class ScreenLocator extends ScreenLayout {
	private static final ScreenLocator INSTANCE = new ScreenLocator();

	public static ScreenLocator getInstance() {
		return INSTANCE;
	}

	public ScreenArea screenFor(Rectangle area) {
		return getScreen(area);
	}
}
