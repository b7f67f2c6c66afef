package trader.constrained;

import jclient.ClientFrame;

import trader.common.tag.ActionTag;

/**
 * A kind of tab of which only a limited number may be open; it decides which frames can hold it.
 */
public abstract class ConstrainedTabType extends WindowLauncher {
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
	@Override
	public abstract void open(int group, boolean force);

	@Override
	public ActionTag getActionTag() {
		return getTag();
	}

	@Override
	public String getName() {
		return getTitle();
	}

	@Override
	protected boolean canShowIn(ClientFrame frame) {
		return accepts(frame);
	}
}
