package trader.common.hotkey;

import javax.swing.JComponent;

import obtator.trader.common.DerivativeManagerHolder;

import pelbetec.HotkeyMgr;

/**
 * Registers a hotkey manager with a component until it is destroyed: hotkeys typed in the
 * component are looked up in that manager.
 */
public class HotkeyRegistration implements DerivativeManagerHolder
{
    /** The client property of a component that holds its hotkey manager. */
    public static final String MANAGER_KEY = "HotkeyRegistration.manager";

    private final JComponent m_component;

    public HotkeyRegistration(HotkeyMgr manager, JComponent component)
    {
        m_component = component;
        component.putClientProperty(MANAGER_KEY, manager);
    }

    @Override
    public void destroy()
    {
        m_component.putClientProperty(MANAGER_KEY, null);
    }
}
