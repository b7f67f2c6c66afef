package trader.common;

import java.awt.event.MouseEvent;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * The data subscription of a dialog, and the popup that explains its unavailable routes.
 */
class DialogContext {
	private boolean subscribed;

	boolean isSubscribed() {
		return subscribed;
	}

	/** Drops the subscription. */
	void reset() {
		subscribed = false;
	}

	/** Subscribes again. */
	void refresh() {
		subscribed = true;
	}

	/** Shows, at the mouse, the routes that are unavailable and those that are missing. */
	void showRoutes(MouseEvent event, RouteList unavailable, RouteList missing, Set items) {
		SwingUtilities.invokeLater(new ErrorPopupTask(this, event, unavailable, missing, items));
	}
}
