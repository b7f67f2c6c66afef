package trader.constrained;

import java.awt.Dimension;

import jclient.ClientFrame;

import trader.common.tag.ActionTag;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabPlacement;
import trader.tab.TabableCallback;

/**
 * The base of a tool whose windows are tab frames of limited number.
 */
public abstract class ConstrainedWindowBase {
	/**
	 * Restores a saved window.
	 *
	 * @param suppressOptions whether the options of the window are left out
	 */
	public abstract void restoreWindow(int settingId, boolean suppressOptions);

	public abstract String getWindowTitle();

	protected abstract ActionTag getActionTag();

	protected abstract boolean isDefaultVisible();

	/** Whether the frame can show the tool. */
	protected abstract boolean acceptsFrame(ClientFrame frame);

	/**
	 * Opens a tab frame that shows the view and tells the callback once it is ready.
	 *
	 * @param slot the window slot that the frame fills
	 * @param options options of the frame, or null
	 */
	protected MultiTabFrame createFrame(Object slot, String title, TabContent view, TabableCallback callback, Object options,
			Dimension size) {
		MultiTabFrame frame = new MultiTabFrame(title);
		frame.addTab(view, TabPlacement.DEFAULT);
		frame.setSize(size);
		frame.setVisible(isDefaultVisible());
		if (callback != null) {
			callback.onReady(() -> view);
		}
		return frame;
	}
}
