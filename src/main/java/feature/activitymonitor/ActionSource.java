package feature.activitymonitor;

/**
 * Where the actions of a portfolio table come from: the window whose menus and hotkeys they use.
 */
public interface ActionSource {
}
