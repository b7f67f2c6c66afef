package trader.workspace.predefined;

import java.awt.Rectangle;
import java.awt.Window;

/**
 * Keeps windows on the screens.
 */
public final class WindowPositioner {
	private WindowPositioner() {
	}

	/** Moves the window so that it lies on the screen that holds most of it. */
	public static void keepOnScreen(Window window) {
		Rectangle bounds = window.getBounds();
		Rectangle screen = ScreenLayout.getInstance().getScreen(bounds).getBounds();
		int x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
		int y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
		window.setLocation(x, y);
	}
}
