package trader.action;

import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * An action of a tab, such as closing or configuring it.
 */
public abstract class TabAction extends TaggedActionHandler {
	protected TabAction(ActionTag tag) {
		super(tag);
	}

	protected TabAction(ActionTag tag, ActionKey key) {
		super(tag, key);
	}
}
