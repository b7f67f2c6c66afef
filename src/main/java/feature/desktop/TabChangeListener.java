package feature.desktop;

import feature.tabs.OpenTabHandle;

/**
 * Told when the frames of a tab change: a frame was opened or closed, or the tab moved to another
 * desktop.
 */
public interface TabChangeListener {
    void tabChanged(OpenTabHandle tab);
}
