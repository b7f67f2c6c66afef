package trader.constrained;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.WindowDescriptor;

import trader.common.factory.ToolWindow;
import trader.common.tag.ActionTag;
import trader.tab.MultiTabFrame;

/**
 * Opens a numbered secondary window of a tool.
 */
public abstract class WindowLauncher implements ToolWindow {
	public abstract ActionTag getActionTag();

	public abstract String getName();

	/** Whether the frame can show the tool. */
	protected abstract boolean canShowIn(ClientFrame frame);

	/**
	 * @param windowNumber the number of the window to open
	 * @param replace whether it replaces the content of an open window
	 */
	public abstract void open(int windowNumber, boolean replace);

	/**
	 * Brings the open frame that can show the tool to the front, or else opens a new tab frame
	 * named after the tool; windows past the first carry their number in the title.
	 */
	protected void openWindow(int windowNumber, String name, WindowDescriptor descriptor) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (canShowIn(frame)) {
				frame.bringToFront();
				return;
			}
		}
		String title = ActionTag.toDisplayText(descriptor.getName());
		MultiTabFrame frame = new MultiTabFrame(windowNumber > 1 ? title + " " + windowNumber : title);
		frame.setName(name);
		fill(frame);
		frame.pack();
		frame.bringToFront();
	}

	/** Puts the tool into the new frame before it shows; a launcher whose tool is a tab overrides this. */
	protected void fill(MultiTabFrame frame) {
	}

	/** The services of the application. */
	protected AppContext getServices() {
		return AppContext.getInstance();
	}
}
