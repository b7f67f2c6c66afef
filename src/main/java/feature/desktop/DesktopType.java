package feature.desktop;

/**
 * The kinds of desktop that hold windows: the default one, the main window's, tabs, docking,
 * detached and standalone windows, and the labs' own desktops.
 */
public enum DesktopType {
	DEFAULT, MAIN_WINDOW, SINGLE, TAB, DOCKING, DETACHED, STANDALONE, BENCHMARKER, BENCHMARKER_SIDECAR
}
