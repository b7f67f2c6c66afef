package feature.activitymonitor;

import trader.common.hotkey.HotkeyHandler;

/**
 * Supplies an activity monitor tab: its content, its hotkey, whether it can be detached and where
 * it goes by default (-1 for the end).
 */
public interface ActivityMonitorProvider {
    ActivityMonitorContent getOrMakeContent();

    HotkeyHandler getHotkey();

    boolean isDetachable();

    int getDefaultPosition();
}
