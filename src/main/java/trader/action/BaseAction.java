package trader.action;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import jtoolbar.ToolbarComponent;

import trader.common.tag.TagKey;

/**
 * An action shown as a toolbar component.
 */
public abstract class BaseAction extends AbstractAction {
	protected BaseAction(TagKey key) {
		super(key == null ? null : key.getText());
	}

	protected BaseAction(String name, Icon icon) {
		super(name, icon);
	}

	/** Returns a new toolbar component bound to this action. */
	public ToolbarComponent createButton() {
		return new ToolbarComponent(this);
	}
}
