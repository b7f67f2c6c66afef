package pelbetec;

/**
 * Keeps the hotkeys of a window.
 */
public abstract class HotkeyMgr
{
}
