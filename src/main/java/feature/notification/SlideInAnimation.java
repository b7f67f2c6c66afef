/*
 * Slides a notification's window up from below the active screen layout. The start Y is fixed at
 * construction, the window is placed there on start, and each progress step moves it linearly
 * toward the target Y with X unchanged.
 */
package feature.notification;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

import veldaren.NotificationWindow;

import jutils.thread.AnimationTask;

import trader.workspace.predefined.PredefinedLayout;
import trader.workspace.predefined.PredefinedLayouts;

public class SlideInAnimation extends AnimationTask<Component> {

	private static final int START_FRAME = 12;
	private static final int END_FRAME = 22;

	private final int targetY;
	private final int startY;
	private final int locationX;

	private final NotificationWindow host;

	public SlideInAnimation(int _locX, int _locY, NotificationWindow _host) {
		super(_host.getContent().getComponent(), START_FRAME, END_FRAME);
		targetY = _locY;
		locationX = _locX;
		host = _host;

		Rectangle frame = new Rectangle();
		frame.width = 1;
		frame.height = 1;

		PredefinedLayout layout = PredefinedLayouts.getInstance().getActive();
		// Example: screen bounds y 0 and height 1080 with a window 120 tall give startY 1200,
		// below the screen's bottom edge.
		startY = layout.getScreenBounds().y + layout.getScreenBounds().height + getWindowOf(host).getHeight();
	}

	private Window getWindowOf(NotificationWindow _host2) {
		return SwingUtilities.getWindowAncestor(_host2.getContent().getComponent());
	}

	@Override
	protected void onStart() {
		super.onStart();
		getWindowOf(host).setLocation(locationX, startY);
	}

	@Override
	protected void onProgress(double _progress) {
		// Example: startY 1200, targetY 950 and progress 0.5 give 1200 + (int) -125 = 1075.
		int coord = startY + (int) ((targetY - startY) * _progress);
		getWindowOf(host).setLocation(locationX, coord);
	}
}
