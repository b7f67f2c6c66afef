package trader.rebalance.data;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import pelbetec.HotkeyMgr;
import pelbetec.ShowHotkeyPopup;

import trader.configuration.data.ConfigDefaults;

/**
 * The hotkeys of the rebalance window: Ctrl+H lists them.
 */
class RebalanceHotkeyMgr extends HotkeyMgr {

    RebalanceHotkeyMgr() {
        super(ConfigDefaults.REBALANCE);
    }

    @Override
    public void initExtraHotkeys() {
        addDefaultHotkey(KeyEvent.VK_H, InputEvent.CTRL_MASK, ShowHotkeyPopup.class);
    }
}
