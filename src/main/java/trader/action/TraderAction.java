package trader.action;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import trader.common.tag.Tag;
import trader.tab.MultiTabFrame;

/**
 * An action of a trading window, named by a tag.
 */
public abstract class TraderAction extends TaggedActionHandler {
	/** The owner is the object that the action acts for. */
	protected TraderAction(Tag tag, Object owner) {
		super(tag == null ? null : tag.getText());
	}

	protected TraderAction() {
		super((String) null);
	}

	/** Returns the active tabbed window, or null when the active window has no tabs. */
	protected MultiTabFrame getWindow() {
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return window instanceof MultiTabFrame ? (MultiTabFrame) window : null;
	}
}
