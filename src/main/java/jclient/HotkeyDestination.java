package jclient;

/**
 * Where the order that a hotkey creates goes: the window or panel that takes it.
 */
public interface HotkeyDestination {
}
