package feature.notification;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;

import trader.workspace.predefined.PredefinedLayouts;

/**
 * Puts a notification on the screen: when none is shown the window slides up with it into the
 * bottom right corner, otherwise it slides in over the one shown. The completion is left to the
 * display task.
 */
class NotificationAnimation {
	private static final int MARGIN = 10;

	private final NotificationQueue manager;
	private final NotificationPanel panel;

	NotificationAnimation(NotificationQueue _manager, NotificationPanel _panel, Runnable _completion) {
		manager = _manager;
		panel = _panel;
	}

	void start() {
		JComponent holder = NotificationQueue.getHolder(manager);
		Window window = NotificationQueue.getWindow(manager);
		if (window.isVisible() && holder.getComponentCount() > 0) {
			Component previous = holder.getComponent(holder.getComponentCount() - 1);
			holder.add(panel);
			new ReplaceComponentAnimation(holder, previous, panel).start();
			return;
		}
		holder.removeAll();
		holder.setLayout(new ReplaceableComponentLayout(holder, panel));
		holder.add(panel);
		window.pack();
		Rectangle screen = PredefinedLayouts.getInstance().getActive().getScreenBounds();
		int x = screen.x + screen.width - window.getWidth() - MARGIN;
		int y = screen.y + screen.height - window.getHeight() - MARGIN;
		window.setVisible(true);
		new SlideInAnimation(x, y, manager.getPanel()).start();
	}
}
