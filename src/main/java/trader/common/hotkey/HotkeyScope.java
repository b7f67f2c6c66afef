package trader.common.hotkey;

import pelbetec.HotkeyMgr;

/**
 * Where hotkeys are looked up: the manager whose hotkeys apply.
 */
public interface HotkeyScope
{
    /** The application's hotkeys, as the default handler has them. */
    HotkeyScope DEFAULT = () -> HotkeyHandler.DEFAULT.getHotkeyMgr();

    HotkeyMgr getHotkeyMgr();
}
