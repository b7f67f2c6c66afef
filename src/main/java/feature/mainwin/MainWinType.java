package feature.mainwin;

import feature.desktop.DesktopType;

/**
 * The kinds of main window that a workspace template opens, each with the toolbar, menu bar and
 * desktop that it shows. The simple main window (isSimple) has no pages and no menu panel; it is
 * off unless set.
 */
public enum MainWinType {
	SINGLE(ToolbarType.DEFAULT, MenubarType.DEFAULT, DesktopType.SINGLE),
	ADVANCED_ORDER_MANAGEMENT(ToolbarType.DEFAULT, MenubarType.DEFAULT, DesktopType.DEFAULT);

	public static boolean isSimple;

	private final ToolbarType toolbarType;
	private final MenubarType menubarType;
	private final DesktopType desktopType;

	MainWinType(ToolbarType toolbarType, MenubarType menubarType, DesktopType desktopType) {
		this.toolbarType = toolbarType;
		this.menubarType = menubarType;
		this.desktopType = desktopType;
	}

	public ToolbarType getToolbarType() {
		return toolbarType;
	}

	public MenubarType getMenubarType() {
		return menubarType;
	}

	public DesktopType getDesktopType() {
		return desktopType;
	}
}
