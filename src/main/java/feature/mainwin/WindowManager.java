package feature.mainwin;

import java.awt.Frame;
import java.awt.Window;
import java.util.Iterator;

import feature.activitymonitor.ActivityMonitors;
import feature.desktop.DesktopFrameLayout;
import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopWindowState;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.MainFrame;
import jclient.MainWindow;

import trader.common.factory.BaseWindowPanel;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TemplateCache;

import ia.pnlcurves.PnlCurvesWindow;

import belvalio.DefaultContent;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

import feature.watchlist.WatchlistManager;

import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixPage;

import trader.tab.TabFrameManager;
import trader.workspace.Workspace;

/**
 * The frames of the main window, one for each page while a page is active, and the controller
 * that sends main-window operations to them.
 */
public class WindowManager extends trader.common.factory.WindowManager {
	private final MainWinController controller = new MainWinController();
	private final FrameState frameState = new FrameState(this);
	private final TabFrameManager tabFrames = new TabFrameManager();
	private final FundamentalsOpener fundamentalsOpener = new FundamentalsOpener();
	private final DesktopConfiguration desktop = new DesktopConfiguration();
	private final DesktopWindowState mainDesktop = new DesktopWindowState().setLayout(new DesktopFrameLayout());
	private final DesktopWindowState sidecarDesktop = new DesktopWindowState().setLayout(new DesktopFrameLayout());
	private final ActivityMonitors activityMonitors = new ActivityMonitors();
	private final MainFrameHolder mainFrameHolder = new MainFrameHolder();

	/** The frames of the windows; this manager finds them. */
	public WindowManager getFrames() {
		return this;
	}

	/** The manager of the components docked into the main window. */
	public jclient.DockingManager dockManager() {
		return AppContext.getInstance().getDockingManager();
	}

	/** The tabbed window that holds the tab; null when no open window holds it. */
	public MultiTabFrame frameFor(TabContent tab) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(tab)) {
				return frame;
			}
		}
		return null;
	}

	/** The activity monitor windows of the session. */
	public ActivityMonitors getActivityMonitors() {
		return activityMonitors;
	}

	/** Holds the main frame, which is made when it is first needed. */
	public MainFrameHolder getMainFrameHolder() {
		return mainFrameHolder;
	}

	/** The main windows; this manager walks over them. */
	public WindowManager getMainWindows() {
		return this;
	}

	/** Runs the callback on each main window that is open, in the order the windows were made. */
	public void forEachWindow(MainWinCallback callback) {
		for (Window window : Window.getWindows()) {
			if (window instanceof MainWindow && window.isDisplayable()) {
				callback.onMainWindow((MainWindow) window);
			}
		}
	}

	public MainWinController getMainWinController() {
		return controller;
	}

	/**
	 * Opens the window of a view that replaces another: it is shown, and takes the bounds that the
	 * old view's configuration saved.
	 */
	public void openWindow(int viewNum, BaseWindowPanel window, WindowConfiguration oldViewConfig) {
		window.openWindow();
		ClientFrame frame = window.getFrame();
		if (frame != null && oldViewConfig != null && oldViewConfig.getBounds() != null) {
			frame.setBounds(oldViewConfig.getBounds());
		}
	}

	/**
	 * Adds the windows to the workspace as pending, so that the kind of each window opens it.
	 */
	public void openWindow(WindowsSettings settings) {
		Workspace workspace = AppContext.getInstance().getWorkspace();
		WindowsSettings windows = workspace.getWindowsSettings();
		if (windows == null) {
			windows = new WindowsSettings();
			workspace.setWindowsSettings(windows);
		}
		for (Iterator<WindowConfiguration> it = settings.windowIterator(); it.hasNext();) {
			WindowConfiguration configuration = it.next();
			configuration.setPendingOpen(true);
			windows.add(configuration);
		}
		openPending(settings);
	}

	/**
	 * Opens each pending window of the settings: a template window is made for it and its content
	 * fills it (for the profit and loss curves, through {@link PnlCurvesWindow#show}); a watchlist
	 * opens again with its rows, at the bounds that its window was saved with.
	 */
	public void openPending(WindowsSettings settings) {
		for (Iterator<WindowConfiguration> it = settings.windowIterator(); it.hasNext();) {
			WindowConfiguration configuration = it.next();
			if (configuration.isPendingOpen() && configuration.getActiveContent() instanceof QuoteMatrixContent) {
				configuration.setPendingOpen(false);
				WatchlistManager.start(AppContext.getInstance());
				WatchlistManager.getInstance().openWatchlist((QuoteMatrixContent) configuration.getActiveContent())
						.setBounds(configuration.getBounds());
			} else if (configuration.isPendingOpen() && configuration.getActiveContent() instanceof DefaultContent) {
				TemplateCache frame = new TemplateCache(configuration.getDescription());
				frame.setName(configuration.getName());
				configuration.setPendingOpen(false);
				((DefaultContent) configuration.getActiveContent()).handleEvent(0, frame);
				frame.pack();
				frame.bringToFront();
			}
		}
	}

	/**
	 * Writes the open watchlists, with their rows, into the windows of the settings in place of the
	 * ones written before, so that the next login opens them again.
	 */
	public void storeWindows(WindowsSettings settings) {
		for (Iterator<WindowConfiguration> it = settings.windowIterator(); it.hasNext();) {
			if (it.next().getActiveContent() instanceof QuoteMatrixContent) {
				it.remove();
			}
		}
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			for (int i = 0; frame.isVisible() && i < frame.getTabCount(); i++) {
				if (frame.getTab(i) instanceof QuoteMatrixPage) {
					WindowConfiguration configuration = new WindowConfiguration(0, frame.getTitle());
					configuration.setContent(((QuoteMatrixPage) frame.getTab(i)).getContent());
					configuration.setBounds(frame.getBounds());
					configuration.setVisible(true);
					settings.add(configuration);
				}
			}
		}
	}

	/** Opens the windows of the settings; the same as {@link #openWindow(WindowsSettings)}. */
	public void open(WindowsSettings settings) {
		openWindow(settings);
	}

	/** Opens the windows of the settings; the same as {@link #openWindow(WindowsSettings)}. */
	public void apply(WindowsSettings settings) {
		openWindow(settings);
	}

	/** The state of the main window's desktop, whose layout gives the slots of its windows. */
	public DesktopWindowState getMainDesktop() {
		return mainDesktop;
	}

	/** The state of the sidecar windows' desktop, whose layout gives the slots of its windows. */
	public DesktopWindowState getSidecarDesktop() {
		return sidecarDesktop;
	}

	/** The configuration of the desktop that the session's tabbed windows join. */
	public DesktopConfiguration getDesktop() {
		return desktop;
	}

	/** Opens the profit and loss curves of a content in a window. */
	public PnlCurvesWindow getPnlCurvesLauncher() {
		return AppContext.getInstance().getApplicationFactory().getPnlCurves();
	}

	/** Opens the fundamentals of a contract on its research page. */
	public FundamentalsOpener getFundamentalsOpener() {
		return fundamentalsOpener;
	}

	/** The frames that show tabs of the tools. */
	public TabFrameManager getTabFrames() {
		return tabFrames;
	}

	public FrameState getFrameState() {
		return frameState;
	}

	/** The main window: the first main-window frame that is open, or null while none is. */
	public MainFrame getMainFrame() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainFrame && frame.isDisplayable()) {
				return (MainFrame) frame;
			}
		}
		return null;
	}

	/** The first open window of the type in the scope, or null while none is open. */
	public Window findWindow(Class<? extends Window> type, trader.tab.WindowScope scope) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isDisplayable()) {
				return window;
			}
		}
		return null;
	}

	/**
	 * Runs the callback on each main-window frame that is open (displayable), in the order the
	 * frames were created.
	 */
	public void forEachFrame(MainWinCallback callback) {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainFrame && frame.isDisplayable()) {
				callback.apply((MainFrame) frame);
			}
		}
	}
}
