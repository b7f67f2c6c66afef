package trader.constrained;

import jclient.ClientFrame;

import trader.common.tag.ActionTag;

/**
 * A kind of tab of which only a limited number may be open; it decides which frames can hold it.
 */
public abstract class ConstrainedTabType {
	public abstract ActionTag getTag();

	public abstract String getTitle();

	/** Whether the frame can show a tab of this kind. */
	protected abstract boolean accepts(ClientFrame frame);

	/**
	 * Opens a tab of this kind.
	 *
	 * @param group the window group the tab joins
	 * @param force whether to open a new tab even if one is open
	 */
	public abstract void open(int group, boolean force);
}
