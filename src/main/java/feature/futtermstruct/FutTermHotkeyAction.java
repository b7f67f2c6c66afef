package feature.futtermstruct;

import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

/**
 * The menu entry that opens a futures term structure window.
 */
public final class FutTermHotkeyAction {
	private FutTermHotkeyAction() {
	}

	/** The window is offered while a logged-in session is running. */
	public static boolean isAvailable() {
		return AppContext.isActive();
	}

	/** An item that opens a new window; the hotkeys have no key for it. */
	public static JMenuItem createMenuItem(HotkeyMgr hotkeys) {
		JMenuItem item = new JMenuItem(FutTermConstants.TITLE.text());
		item.addActionListener(e -> AppContext.getInstance().getApplicationFactory().getFutTermStruct().open());
		return item;
	}
}
