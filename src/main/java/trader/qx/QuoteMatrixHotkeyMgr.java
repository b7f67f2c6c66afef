package trader.qx;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import pelbetec.HotkeyMgr;
import pelbetec.ShowHotkeyPopup;

import trader.configuration.data.ConfigDefaults;

/**
 * The hotkeys of the quote matrix: Ctrl+H lists them.
 */
class QuoteMatrixHotkeyMgr extends HotkeyMgr {

	QuoteMatrixHotkeyMgr() {
		super(ConfigDefaults.QUOTE_MATRIX);
	}

	@Override
	public void initExtraHotkeys() {
		addDefaultHotkey(KeyEvent.VK_H, InputEvent.CTRL_MASK, ShowHotkeyPopup.class);
	}
}
