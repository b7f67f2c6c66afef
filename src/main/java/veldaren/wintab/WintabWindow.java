package veldaren.wintab;

/**
 * A window that shows window tabs.
 */
public interface WintabWindow {
}
