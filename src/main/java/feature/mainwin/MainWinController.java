/*
 * Coordinates the visible state of the client's main frames over a session. Most operations follow
 * one routing rule: when not in simple mode and a page is loaded, the work is wrapped in a
 * MainWinCallback and handed to the window manager's forEachFrame, so every frame receives it.
 * Otherwise it goes straight to the single main frame from the AppContext. Simple mode reverses
 * several of these branches. The controller keeps a menu panel and a toolbar menu button, each
 * created once and reused.
 */
package feature.mainwin;

import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopType;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.ClientFrame;
import jclient.MenuPanel;
import jclient.selectmenu.MenuFilter;
import jclient.AppContext;
import jclient.action.ui2menu.MenuButton;
import jclient.page.PageMode;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItem;

import pelbetec.TradingMainMenu;

public class MainWinController {
	/**
	 * Created lazily by ensurePanel when not in simple mode, then kept for later calls.
	 */
	private MenuPanel panel;
	/**
	 * Created on the first activation only, so the toolbar gets a single menu button.
	 */
	private MenuButton menuButton;

	/**
	 * Returns the controller held by the window manager, not a new one.
	 */
	public static MainWinController getInstance() {
		return getWindowManager().getMainWinController();
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	private static WindowManager getWindowManager() {
		return getClient().getModules().getWindowManager();
	}

	private static boolean isPageLoaded() {
		return PageMode.isActive();
	}

	public MainWinController() {
	}

	public MenuPanel getPanel() {
		return panel;
	}

	/**
	 * The session started (true) or ended: the main frame is shown with its menu panel, or
	 * hidden.
	 */
	public void setActive(boolean active) {
		// The welcome screen is shown or hidden together with the main frame.
		getClient().getMainFrame().setVisible(active);
		getClient().getWelcomeScreen().setVisible(active);
		if (active) {
			setPanelVisible(true);
			// Inserted at toolbar index 0, then revalidated so the new button is laid out.
			if (menuButton == null) {
				menuButton = new MenuButton("Menu", new TradingMainMenu());
				getClient().getMainFrame().getToolbar().add(menuButton, 0);
				getClient().getMainFrame().getToolbar().revalidate();
			}
		}
	}

	/**
	 * In simple mode the panels are only refreshed. Otherwise the panel is shown on every frame
	 * when a page is loaded, or on the main frame when not. Each path then runs ensurePanel.
	 */
	public void setPanelVisible(boolean visible) {
		if (MainWinType.isSimple) {
			refreshMainWin();
		} else if (isPageLoaded()) {
			getWindowManager().forEachFrame(new ShowPanelAction(this));
			refreshMainWin();
			if (MainWinType.isSimple) {
				getClient().getMainFrame().showPanel();
				refreshMainWin();
			}
		} else {
			getClient().getMainFrame().showPanel();
			refreshMainWin();
		}
		ensurePanel();
	}

	private void refreshMainWin() {
		ClientFrame.refreshAll();
		getClient().getWorkspace().refresh();
	}

	/**
	 * Outside simple mode, an existing panel returns early and is not activated again. A new panel
	 * is built with an accept-all filter and then activated.
	 */
	private void ensurePanel() {
		if (!MainWinType.isSimple) {
			if (panel != null) {
				return;
			}
			panel = new MenuPanel(getClient().getOwnerWindow());
			panel.setFilter(MenuFilter.ACCEPT_ALL);
		}
		if (panel != null) {
			panel.setActive(true);
		}
	}

	/**
	 * Outside simple mode with a page loaded, this only marks the frame state hidden. In the other
	 * cases the main frame is refreshed.
	 */
	public void hideAll() {
		if (!MainWinType.isSimple) {
			if (isPageLoaded()) {
				getWindowManager().getFrameState().markHidden();
			} else {
				getClient().getMainFrame().refresh();
				return;
			}
		}

		if (!MainWinType.isSimple) {
			return;
		}

		getClient().getMainFrame().refresh();
	}

	public void showAllAsync() {
		if (isPageLoaded()) {
			getWindowManager().forEachFrame(new ApplyStateAction(this));
		}
	}

	/**
	 * Outside simple mode, visible=true refreshes the frames, marks them shown and returns.
	 * Example: not simple, visible=false, no page loaded gives skipRestore=false, so the desktop
	 * pane is restored and marked restored.
	 */
	public void updateState(boolean visible) {
		boolean skipRestore = visible;
		if (!MainWinType.isSimple) {
			if (visible) {
				if (isPageLoaded()) {
					getWindowManager().forEachFrame(new RefreshAction(this));
					if (MainWinType.isSimple) {
						getClient().getMainFrame().refresh();
					}
				} else {
					getClient().getMainFrame().refresh();
				}
				getWindowManager().getFrameState().markShown();
				if (!MainWinType.isSimple) {
					return;
				}
			}

			skipRestore = isPageLoaded();
		}

		if (!skipRestore) {
			getClient().getMainFrame().getDesktopPane().restore();
			getWindowManager().getFrameState().markRestored();
		}
	}

	/**
	 * Outside simple mode, hidden=true does nothing. Otherwise every frame is reloaded when a page
	 * is loaded, else the main frame. In simple mode, hidden=true reloads every frame and then the
	 * main frame too.
	 */
	public void setHidden(boolean hidden) {
		boolean pageLoaded = hidden;
		if (!MainWinType.isSimple) {
			if (hidden) {
				return;
			}

			pageLoaded = isPageLoaded();
		}

		if (pageLoaded) {
			getWindowManager().forEachFrame(new ReloadAction(this));
			if (!MainWinType.isSimple) {
				return;
			}
		}

		getClient().getMainFrame().reload();
	}

	/**
	 * Closes every frame when a page is loaded outside simple mode. Otherwise it closes only the
	 * main frame.
	 */
	public void showAll() {
		if (!MainWinType.isSimple) {
			if (isPageLoaded()) {
				getWindowManager().forEachFrame(new CloseAction(this));
			} else {
				getClient().getMainFrame().close();
				return;
			}
		}

		if (!MainWinType.isSimple) {
			return;
		}

		getClient().getMainFrame().close();
	}

	/**
	 * Outside simple mode with a page loaded, this is true when a MAIN_WINDOW desktop
	 * configuration exists. Otherwise it reflects the main frame's desktop visibility. In simple
	 * mode it returns the page-loaded flag.
	 */
	public boolean hasDesktopWindow() {
		boolean show = isPageLoaded();
		if (!MainWinType.isSimple) {
			if (show) {
				return DesktopConfigUtil.findDesktop(DesktopType.MAIN_WINDOW) != null;
			}
			show = getClient().getMainFrame().isDesktopVisible();
		}

		return show;
	}

	public void setMinimized(boolean minimized) {
		if (!MainWinType.isSimple) {
			if (isPageLoaded()) {
				getWindowManager().forEachFrame(new DisableAction(this));
			} else {
				getClient().getMainFrame().setInteractive(false);
				return;
			}
		}

		if (!MainWinType.isSimple) {
			return;
		}

		getClient().getMainFrame().setInteractive(false);
	}

	public void resetEvents() {
		if (!MainWinType.isSimple) {
			if (isPageLoaded()) {
				getWindowManager().forEachFrame(new DisposeAction(this));
			} else {
				getClient().getMainFrame().getEvents().reset();
				return;
			}
		}

		if (!MainWinType.isSimple) {
			return;
		}

		getClient().getMainFrame().getEvents().reset();
	}

	public void onHandleLogonUpdate() {
		if (!MainWinType.isSimple) {
			if (isPageLoaded()) {
				getWindowManager().forEachFrame(new LogonUpdateAction(this));
			} else {
				getClient().getMainFrame().onHandleLogonUpdate();
				return;
			}
		}

		if (!MainWinType.isSimple) {
			return;
		}

		getClient().getMainFrame().onHandleLogonUpdate();
	}

	/**
	 * Outside simple mode, a client that is not ready gives false. Frames are searched when a page
	 * is loaded, and a main frame with no toolbar gives false.
	 */
	public boolean containsToolbarItem(ToolbarItem item) {
		boolean checkFrames = getClient().isReady();
		if (!MainWinType.isSimple) {
			if (!checkFrames) {
				return false;
			}
			checkFrames = isPageLoaded();
		}

		if (checkFrames) {
			// A mutable holder that each per-frame callback can set while forEachFrame runs.
			AtomicBoolean result = new AtomicBoolean();
			getWindowManager().forEachFrame(new ToolbarItemCheckAction(this, result, item));
			return result.get();
		}

		JtsToolbar toolbar = getClient().getMainFrame().getToolbar();
		if (!MainWinType.isSimple) {
			if (toolbar == null) {
				return false;
			}
			toolbar = getClient().getMainFrame().getToolbar();
		}

		return toolbar.findItem(item) != null;
	}

	/**
	 * Hides the panel on every frame only when the client is ready, and does nothing in simple
	 * mode.
	 */
	public void notifyLogon() {
		if (!MainWinType.isSimple) {
			if (!getClient().isReady()) {
				return;
			}
			getWindowManager().forEachFrame(new HidePanelAction(this));
		}
	}
}
