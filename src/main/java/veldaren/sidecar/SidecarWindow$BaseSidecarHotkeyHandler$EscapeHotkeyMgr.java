/*
 * Hotkey manager for a sidecar hotkey handler. Its only binding, made in initHotkeys, ties Escape
 * to a CloseSidecarAction for the same handler.
 */
package veldaren.sidecar;

import java.awt.event.KeyEvent;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigDefaults;

class SidecarWindow$BaseSidecarHotkeyHandler$EscapeHotkeyMgr extends HotkeyMgr {

    final BaseSidecarHotkeyHandler owner;

    SidecarWindow$BaseSidecarHotkeyHandler$EscapeHotkeyMgr(BaseSidecarHotkeyHandler owner, ConfigDefaults config) {
        super(config);
        this.owner = owner;
    }

    // Escape closes the sidecar
    @Override
    public void initHotkeys() {
        // A new action is built here with the same owner, so the key closes that handler's
        // sidecar.
        Hotkey esc = new Hotkey(KeyEvent.VK_ESCAPE, 0,
                new SidecarWindow$BaseSidecarHotkeyHandler$CloseSidecarAction(owner));
        // Registered through the HotkeyMgr base class, which was built with the given config.
        addHotkey(esc);
    }

    @Override
    public void clearHotkeys() {
    }

}
