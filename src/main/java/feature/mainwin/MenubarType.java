package feature.mainwin;

/**
 * The menu bar that a window shows: the default one, the modern one, or the one of a tab.
 */
public enum MenubarType {
	DEFAULT, MODERN, TAB
}
