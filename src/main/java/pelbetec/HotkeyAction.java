package pelbetec;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * An action that a hotkey, a menu item or a button starts.
 */
public abstract class HotkeyAction
{
    protected HotkeyAction(String name, ApplicationMode mode)
    {
    }

    protected HotkeyAction(ActionTag name, ApplicationMode mode)
    {
    }

    protected HotkeyAction(String name, boolean autoRegister, ApplicationMode mode)
    {
    }

    protected HotkeyAction(ActionTag name, boolean autoRegister, ApplicationMode mode)
    {
    }

    protected HotkeyAction(String name, String key, ApplicationMode mode)
    {
    }

    protected HotkeyAction(String name, ActionTag key, ApplicationMode mode)
    {
    }

    protected HotkeyAction(ActionTag name, ActionTag key, ApplicationMode mode)
    {
    }
}
