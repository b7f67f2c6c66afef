package feature.mainwin;

/**
 * The toolbar that a window shows: the default one or the one of a tab.
 */
public enum ToolbarType {
	DEFAULT, TAB
}
