package trader.common;

import trader.common.tag.ActionTag;

/**
 * An action descriptor as the common actions name it.
 */
public class ActionDescriptor extends trader.common.action.ActionDescriptor {
	public ActionDescriptor(Class actionClass, ActionTag tag) {
		super(actionClass, tag);
	}
}
