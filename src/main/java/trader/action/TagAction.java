package trader.action;

import trader.common.tag.ActionTag;

/**
 * An action named by a tag, shown in menus and toolbars of a page.
 */
public abstract class TagAction extends TaggedActionHandler {
	protected TagAction(ActionTag tag) {
		super(tag);
	}
}
