package veldaren.wintab;

/**
 * Hears when the selected tab of a window changes.
 */
public interface WinTabListener {

    void tabChanged(WinTabEvent event);
}
