package trader.common;

import java.awt.event.ActionListener;

import javax.swing.RootPaneContainer;

/**
 * Key actions of a window's root pane.
 */
public final class RootPaneActions {
	private RootPaneActions() {
	}

	/** The Escape key runs the close action. */
	public static void registerCloseAction(RootPaneContainer window, ActionListener close) {
		FontUtil.bindEscape(window, close);
	}
}
