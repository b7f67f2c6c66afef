package trader.action;

import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * A toolbar action whose tooltip and icon can be changed after it is made.
 */
public abstract class ToolAction extends TaggedActionHandler {
	protected ToolAction(ActionTag tag, ActionKey key) {
		super(tag, key);
	}

	public void setToolTip(String text) {
		putValue(SHORT_DESCRIPTION, text);
	}

	/** Shows the icon of the key. */
	public void setIcon(ActionKey key) {
		putValue(SMALL_ICON, key == null ? null : key.getIcon());
	}
}
