package trader.constrained;

import jclient.AppContext;
import jclient.ClientFrame;

import trader.common.tag.ActionTag;

/**
 * Opens a numbered secondary window of a tool.
 */
public abstract class WindowLauncher {
	public abstract ActionTag getActionTag();

	public abstract String getName();

	/** Whether the frame can show the tool. */
	protected abstract boolean canShowIn(ClientFrame frame);

	/**
	 * @param windowNumber the number of the window to open
	 * @param replace whether it replaces the content of an open window
	 */
	public abstract void open(int windowNumber, boolean replace);

	/** The services of the application. */
	protected AppContext getServices() {
		return AppContext.getInstance();
	}
}
