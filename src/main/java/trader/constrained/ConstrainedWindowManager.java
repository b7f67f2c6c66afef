package trader.constrained;

import jclient.AppContext;
import jclient.ClientFrame;

import trader.common.tag.ActionTag;

/**
 * Manages the numbered windows of a contract tool.
 */
public abstract class ConstrainedWindowManager {
	protected abstract ActionTag getTag();

	public abstract String getContractPanelName();

	/** Whether the tool is restricted to some users. */
	protected abstract boolean isRestricted();

	/**
	 * Restores the window of a slot.
	 *
	 * @param tickerSynced whether the window follows the ticker
	 */
	public abstract void restoreSlot(int slotId, boolean tickerSynced);

	protected abstract boolean ownsFrame(ClientFrame frame);

	protected static AppContext getClient() {
		return AppContext.getInstance();
	}
}
