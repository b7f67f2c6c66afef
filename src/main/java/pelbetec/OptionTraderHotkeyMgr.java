/*
 * Hotkey manager for the option trader configuration. It always registers buy and sell hotkeys and
 * always adds Ctrl+H. It adds Delete only when the stored config version is below 3, and Insert
 * only when it is below 8.
 */
package pelbetec;

import trader.configuration.data.ConfigDefaults;

public class OptionTraderHotkeyMgr extends HotkeyMgr {
    public OptionTraderHotkeyMgr() {
        super(ConfigDefaults.OPTION_TRADER);
    }

    @Override
    public void initHotkeys() {
        addHotkey(new Hotkey(1, 0, 5, new BuyAction()));
        addHotkey(new Hotkey(1, 0, 4, new SellAction()));
    }

    @Override
    public void initExtraHotkeys() {
        // Example: a config at version 5 gets the Insert default but not Delete, and a config at
        // version 8 or above gets neither.
        if (getConfigVersion() < 3) {
            addDefaultHotkey(java.awt.event.KeyEvent.VK_DELETE, 0, CancelAction.class);
        }
        if (getConfigVersion() < 8) {
            addDefaultHotkey(java.awt.event.KeyEvent.VK_INSERT, 0, InsertBlankRowAction.class);
        }
        addDefaultHotkey(java.awt.event.KeyEvent.VK_H, java.awt.event.InputEvent.CTRL_MASK, ShowHotkeyPopup.class);
    }
}
