package trader.common;

/**
 * What the common user interface does with an item.
 */
public final class UICommon {
	private UICommon() {
	}

	/** The actions that an action handler receives; each screen defines its own. */
	public interface Actions {
	}
}
