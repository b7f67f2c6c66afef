/*
 * Hosts one window's desktop tabs. In multi-tab mode the strip's tab 0 is the window's main
 * desktop, and the other tabs are restored from, and written back to, the owner's container-tabs
 * configuration. In single mode the container wraps only the main tab. Two fields track tabs:
 * selectedTab holds the main tab and previousTab holds the tab now shown, which switchActiveTab
 * updates and the package reaches through switchActiveTabOf. Creating, copying, renaming, closing
 * and reverting tabs go through the host and DesktopConfigUtil so the stored configuration follows
 * the strip. saveConfiguration calls reloadTabs first, then writes the template map and selected
 * index that loadTemplates and restoreTabs read back at construction.
 */
package feature.tabs;

import feature.desktop.ContainerTabsConfiguration;
import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopFrame;
import feature.desktop.DesktopFrameEvent;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopPanelListener;
import feature.desktop.DesktopTabHost;
import feature.desktop.DesktopType;
import feature.desktop.TabChangeListener;
import feature.font.FontAdapter;
import feature.font.FontType;
import feature.mainwin.MenubarType;
import feature.mainwin.ToolbarType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ContainerListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.CloseableFrame;
import jclient.CursorUtils;
import jclient.FontListener;
import jclient.JWatermark;
import jclient.page.PageMode;
import jclient.status.FrameStatus;

import belvalio.AbstractContent;
import belvalio.ExtendedConfiguration;
import belvalio.InternalFrameConfiguration;
import belvalio.TabPaneConfiguration;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;
import belvalio.desktoptab.DesktopTabConfiguration;

import jtoolbar.JtsToolbar;

import veldaren.TabPopupMenu;
import veldaren.plaf.MouseEventDispatcher;
import veldaren.plaf.TabPaneUi;
import veldaren.plaf.blade.TabBlade;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.WindowSidecarController;

import jutils.ErrorLog;
import jutils.MapOfStrings;

import trader.common.SecondaryWindowSlot;
import trader.common.document.DocumentFormat;
import trader.common.factory.Hibernatable;
import trader.common.tag.Labels;
import trader.tab.MultiTabFrame;
import trader.workspace.WorkspaceException;
import trader.workspace.predefined.bundle.TemplateBundle;

public class DesktopTabContainer extends JPanel
        implements TabsView, DesktopTabHost {
    /**
     * Key for the tab-name-to-template map in the window configuration. loadTemplates reads it and
     * saveConfiguration writes it, so both rely on this one key.
     */
    private static final String TEMPLATES_MAP_KEY = "TEMPLATES_MAP";

    /** Flags that steer the tab code; both stay off. */
    static boolean debugFlag;
    static boolean toggle;

    private final TabbedPanel tabPane;
    /**
     * Listeners given to addTabsContainerListener. The set is synchronized and collapses
     * duplicates, and the package's tasks reach it through getListeners.
     */
    private final Set<ContainerListener> listeners = Collections.synchronizedSet(new HashSet<ContainerListener>());
    private final ContainerListener containerListener = new PanelListenerBridge(this);
    private final TabBlade bladeListener;
    private final DesktopHost desktop;
    private final TabPopupMenu popupMenu;
    private final PlaceholderTab tabActions;
    private final SidecarHolder tabEvents = new SidecarHolder();
    private final Runnable refreshTask = new TabRefreshTask(this);
    private final FontListener fontListener = new TabFontListener(this);
    /**
     * Pending template names keyed by tab name, filled from the saved map. createTab and
     * applyConfiguration remove an entry once a tab with that name is built, so each name gets its
     * template at most once per load.
     */
    private final HashMap<String, String> templateNames = new HashMap<String, String>();
    /**
     * Read from the host at construction and never changed. Nearly every query branches on it: the
     * whole strip in multi-tab mode, only the main tab otherwise.
     */
    private final boolean multiTab;

    /**
     * The main tab, not the shown one. It starts as the tab passed to the constructor, reloadTabs
     * resets it to tab 0, and closeTab moves it to tab 1 when the main tab is closed.
     */
    private OpenTabHandle selectedTab;
    /**
     * The tab shown in multi-tab mode. switchActiveTab copies it from the strip selection;
     * getCurrentTab, refreshWatermark and refreshSelectedTab read it.
     */
    private OpenTabHandle previousTab;
    /**
     * Chosen once in the constructor. destroy removes the font listener under this same value, so
     * it must not change while the container is alive.
     */
    private FontType tabFont;
    private JWatermark watermark;
    private DesktopPanelListener panelListener;
    /**
     * Set by destroy. Once set, destroy and switchActiveTab return at once.
     */
    private boolean destroyed;
    /**
     * Set by markRestored and not cleared anywhere in this class. Until then refreshSelectedTab
     * does nothing.
     */
    private boolean refreshPending;
    private boolean enabled = true;
    /**
     * Lowercased text from setFilter, or null for no filter. listEntries keeps only tabs whose
     * lowercased title contains it.
     */
    private String filter;

    private final TabMouseHandler mouseAdapter = new TabMouseHandler(this, null);

    private static AppContext getClientContext() {
        return AppContext.getInstance();
    }

    private boolean isMultiTab() {
        return multiTab;
    }

    private boolean canUseTabs() {
        return desktop.isTabbingAllowed();
    }

    @Override
    public boolean isMaximized() {
        // True when the shown tab is the main tab. In single mode getCurrentTab returns the main
        // tab itself, so this is always true there.
        return getCurrentTab() == selectedTab;
    }

    @Override
    public TabEntry getSelectedEntry() {
        // Builds a fresh TabEntry for the strip's selected index. A negative index, meaning
        // nothing is selected, yields null.
        return getTabState(tabPane.getSelectedIndex());
    }

    @Override
    public OpenTabHandle getActiveTab() {
        // Returns the main tab. getSelectedTab below returns the shown tab, so the two names are
        // crossed relative to their fields.
        return selectedTab;
    }

    @Override
    public OpenTabHandle getSelectedTab() {
        return previousTab;
    }

    public MouseAdapter getMouseAdapter() {
        return mouseAdapter;
    }

    @Override
    public TabbedPanel getTabPanel() {
        return tabPane;
    }

    @Override
    public SidecarHolder getSidecarManager() {
        return tabEvents;
    }

    public DesktopTabContainer(DesktopHost host, OpenTabHandle se) {
        super(new BorderLayout());
        selectedTab = se;
        desktop = host;
        tabActions = new PlaceholderTab(desktop);
        tabPane = new TabbedPanel(this, host);

        // Read before anything that calls isMultiTab, since the rest of the constructor branches
        // on it.
        multiTab = desktop.isMultiTab();
        // The host's own font is used only for a main window under the modern UI; every other case
        // uses MOSAIC.
        if (getClientContext().getSettings().isModernUi() && host.isMainWindow()) {
            tabFont = host.getFontType();
        } else {
            tabFont = FontType.MOSAIC;
        }

        // Registered under tabFont; destroy removes it under the same key.
        getClientContext().getFontManager().addListener(tabFont, fontListener);

        // Fills templateNames before restoreTabs builds tabs, so restored tabs can take their
        // saved template names.
        loadTemplates();

        add(tabPane);

        if (isMultiTab()) {
            // Only multi-tab mode gets a popup menu. In single mode popupMenu stays null and
            // showTabMenu returns without showing anything.
            popupMenu = new TabPopupMenu();
            tabPane.addPanelListener(containerListener);
            tabPane.setOpaque(true);
            tabPane.setBackground(Color.BLACK);
            // The main tab goes in first, under the window title, so it sits at index 0 and the
            // restored tabs follow it.
            String tabName = getDefaultTabName();
            tabPane.addTab(tabName, se);
            se.setTitle(tabName);

            tabPane.addBladeListener(bladeListener = new TabLayoutListener(this));
            // Must run after the main tab is in place, because the saved selected index counts it
            // as tab 0.
            restoreTabs();
            // Builds the menu for tab 0 here. showTabMenu rebuilds it for the clicked tab on every
            // right click.
            buildTabMenu(0);
        } else {
            popupMenu = null;
            // Single mode has no blade listener and no container listener; the strip holds just
            // the main tab.
            tabPane.appendTab(se);
            bladeListener = null;
        }
        // Applies the chosen font before the first repaint below.
        updateTabFont();
        // The shown tab starts as the selected tab. switchActiveTab moves it from here on.
        previousTab = (isMultiTab() && tabPane.getSelectedTab() != null) ? tabPane.getSelectedTab() : selectedTab;

        // The watermark exists only for an attached main window in page mode. Otherwise it stays
        // null and refreshWatermark skips it.
        if (host.isMainWindow() && PageMode.isEnabled() && !host.isDetached()) {
            watermark = new JWatermark(Labels.WATERMARK_TEXT.text(), this, host.getFrame().getRootPane(), false);
        }

        tabPane.addMouseListener(mouseAdapter);
        tabPane.addMouseMotionListener(mouseAdapter);

        tabPane.repaintTabs();
    }

    private void loadTemplates() {
        // Reads the frame's own window configuration. A missing configuration, a missing
        // extension, or an extension of another type leaves templateNames empty.
        WindowConfiguration wc = desktop.getFrame().getWindowConfiguration();
        ExtendedConfiguration ecfg = wc == null ? null : wc.getExtension(TEMPLATES_MAP_KEY);
        if (ecfg instanceof DesktopTabTemplatesConfiguration) {
            DesktopTabTemplatesConfiguration dtfg = (DesktopTabTemplatesConfiguration) ecfg;
            templateNames.putAll(dtfg.getTemplates());
        }
    }

    private void restoreTabs() {
        // Saved tabs come from the owner's configuration, and each is appended without being
        // selected.
        final WindowConfiguration wc = desktop.getOwnerConfiguration();
        // Restore the tabs of the container
        final ContainerTabsConfiguration ctc = DesktopConfigUtil.getContainerTabs(wc);
        if (ctc != null) {
            for (DesktopConfiguration dc : ctc.getDesktops())
                applyConfiguration(dc, false);
        }

        final TabPaneConfiguration tpc = (TabPaneConfiguration) wc.getExtension("DESK_SELECTED_TAB");
        // This local shadows the field of the same name and holds the saved index, or -1 when none
        // was saved.
        final int selectedTab = (tpc == null) ? -1 : tpc.getSelectedIndex();

        // Applied only when it names an existing tab. For example, a saved 3 with three tabs
        // restored (indices 0 to 2) is ignored, and the strip keeps its current selection.
        if (selectedTab >= 0 && tabPane.getTabCount() > selectedTab)
            tabPane.setSelectedIndex(selectedTab);
    }

    @Override
    public void setCallback(DesktopPanelListener fp) {
        // The previous listener is destroyed before the new one takes its place.
        if (panelListener != null)
            panelListener.destroy();
        panelListener = fp;
    }

    private static TemplateBundle findTemplateBundle(String bundle) {
        // Looks the bundle up in the workspace's desktop-tab templates. The result may be null;
        // both callers check for that.
        return getClientContext().getWorkspaceManager().getDesktopTabs().getTemplates().find(bundle);
    }

    private boolean buildTabMenu(int idx) {
        // Cleared first because the same popup instance is reused for every tab.
        popupMenu.removeAll();

        boolean hasItem = false;
        OpenTabHandle se = tabPane.getTabAt(idx);
        DesktopConfiguration dc = se.getConfiguration();
        // The toggle and close items need the host to allow tabbing. The close item also needs a
        // closable configuration.
        if (canUseTabs()) {
            hasItem = true;
            popupMenu.add(new TabToggleAction(this, Labels.TAB_TOGGLE_LABEL.text(), idx).createMenuItem());

            if (DesktopConfigUtil.isClosable(dc))
                popupMenu.add(new TabCloseAction(this, Labels.TAB_CLOSE_LABEL.text(), idx).createMenuItem());
        }

        // This item needs tabbing, at least one frame on the tab, and a copyable configuration.
        if (canUseTabs() && se.getFrames().size() > 0 && DesktopConfigUtil.isCopyable(dc)) {
            hasItem = true;
            popupMenu.add(new TabRemoveAction(this, Labels.TAB_REMOVE_LABEL.text(), idx).createMenuItem());
        }

        // An empty template name counts as none, as does a missing configuration. The item is
        // offered only while the workspace still knows that bundle.
        final String template = (dc == null) ? null : (ErrorLog.isNotEmpty(dc.getTemplate()) ? dc.getTemplate() : null);
        if (template != null && findTemplateBundle(template) != null) {
            hasItem = true;
            popupMenu.add(new TabNameAction(this, Labels.TAB_NAME_LABEL.text(), idx, template).createMenuItem());
        }
        // False means no item was added, and showTabMenu then shows nothing.
        return hasItem;
    }

    @Override
    public void addBladeListener(TabBlade listener) {
        tabPane.addBladeListener(listener);
    }

    @Override
    public void removeBladeListener(TabBlade listener) {
        tabPane.removeBladeListener(listener);
    }

    @Override
    public void updateTabs() {
        // Keeps tab 0's label equal to the window title. An empty strip is left alone.
        if (tabPane.getTabCount() > 0)
            tabPane.setTabName(0, getDefaultTabName());
    }

    public void setTabBackground(Color c) {
        tabPane.setBackground(c);
    }

    private String getDefaultTabName() {
        // The window title, or an empty string when the frame has no window configuration.
        final WindowConfiguration winCfg = desktop.getFrame().getWindowConfiguration();
        return (winCfg == null) ? "" : winCfg.getTitle();
    }

    private void switchActiveTab() {
        // After destroy, selection changes fired during teardown are ignored.
        if (destroyed)
            return;

        // The strip's new selection, which may be null.
        final OpenTabHandle newTab = tabPane.getSelectedTab();
        DesktopFrame oldActiveFrame = null;
        final JInternalFrame newFrame = (newTab == null) ? null : newTab.getActiveFrame();
        if (previousTab != null) {
            oldActiveFrame = previousTab.getActiveFrame();
            // Deactivation is raised only when an old frame was active and the selection really
            // moves to another, non-null tab. fireDeactivated runs at once, while the posted
            // DesktopFrameEvent is delivered later by the AWT event queue.
            if (oldActiveFrame != null && newTab != previousTab && newTab != null) {
                final DesktopFrameEvent event = new DesktopFrameEvent(desktop.getFrame().getWindow(), oldActiveFrame, (DesktopFrame) newFrame, WindowEvent.WINDOW_DEACTIVATED);
                oldActiveFrame.fireDeactivated(event.getCode());
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
            }
            // Called even when the same tab is reselected.
            previousTab.onDeselected();
        }
        // Updated before refreshTitle and onSelectedTabChanged, so those calls, through
        // getCurrentTab, already see the new tab.
        previousTab = newTab;

        desktop.refreshTitle();

        final DesktopFrame newActiveFrame = (previousTab == null) ? null : previousTab.getLastActiveFrame();
        if (newActiveFrame != null) {
            // If the new tab's last active frame is the frame just deactivated, no activation
            // event is sent, but the frame is still moved to the front.
            if (newActiveFrame != oldActiveFrame) {
                final DesktopFrameEvent event = new DesktopFrameEvent(desktop.getFrame().getWindow(), newActiveFrame, oldActiveFrame, WindowEvent.WINDOW_ACTIVATED);
                newActiveFrame.fireActivated(event.getCode());
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
            }
            newActiveFrame.moveToFront();
        }

        tabPane.repaintTabs();

        // After the strip repaints, the host is told of the change, then the watermark and the
        // shown tab's frames are refreshed.
        desktop.onSelectedTabChanged();
        refreshWatermark();
        refreshSelectedTab();
    }

    @Override
    public void reloadTabs() {
        // Takes the strip as the source of truth: it copies each label into its tab handle and
        // rebuilds the container-tabs configuration in strip order.
        final List<DesktopConfiguration> dcList = new ArrayList<DesktopConfiguration>();
        OpenTabHandle se;
        for (int ii = 0, icnt = tabPane.getTabCount(); ii < icnt; ii++) {
            final String curTitle = tabPane.getTabName(ii);
            se = tabPane.getTabAt(ii);

            // The strip label overrides whatever title the handle held.
            se.setTitle(curTitle);

            // The first tab carries the title of the window.
            if (ii == 0) {
                // When tab 0 was renamed in the strip, the window takes the new title and the
                // handle's original name is cleared.
                if (curTitle != null && !ErrorLog.areEqual(desktop.getFrame().getWindowConfiguration().getTitle(), curTitle)) {
                    desktop.getFrame().getWindowConfiguration().setTitle(curTitle);
                    se.setOriginalName(null);
                }
                // Whatever sits at index 0 becomes the main tab.
                selectedTab = se;
            } else {
                // The original name is set only when it is still empty, so the first title a tab
                // had is kept.
                if (ErrorLog.isEmpty(se.getOriginalName()))
                    se.setOriginalName(curTitle);
                // Tab 0 is left out of this list because its configuration is stored through
                // setMain below.
                dcList.add(se.getConfiguration());
            }
        }

        ContainerTabsConfiguration tovr = DesktopConfigUtil.getContainerTabs(desktop.getOwnerConfiguration());
        // Without a container-tabs configuration, only the handle titles are updated and nothing
        // is stored.
        if (tovr == null)
            return;
        tovr.setMain(selectedTab.getConfiguration());
        tovr.setDesktops(dcList);
    }

    @Override
    public List<TabEntry> listEntries(boolean inclBorders) {
        List<TabEntry> entries = new ArrayList<TabEntry>(tabPane.getTabCount());
        for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
            final TabEntry se = getTabState(ii);
            // Example: filter "fx" keeps "FX Desk" (lowercased "fx desk") and drops "Bonds". A
            // null title is compared as "".
            if (filter != null && !ErrorLog.nullToEmpty(se.getTitle()).toLowerCase().contains(filter))
                continue;
            se.setIncludeBorders(inclBorders);
            entries.add(se);
        }
        return entries;
    }

    private TabEntry getTabState(int idx) {
        if (idx < 0)
            return null;
        final OpenTabHandle se = tabPane.getTabAt(idx);
        if (se == null)
            return null;
        final String title = se.getTitle();
        final String nTitle = se.getConfiguration().getTemplate();
        // The title serves as both title and key, and the template name comes from the tab's
        // configuration.
        final TabEntry state = new TabEntry(title, title, false, nTitle);
        state.setIndex(idx);
        return state;
    }

    private void closeTab(int selected, boolean askConfirmation) {
        final OpenTabHandle se = tabPane.getTabAt(selected);
        final String title = tabPane.getTabName(selected);
        // An index with no tab does nothing. The label is read before the tab leaves the strip.
        if (se == null)
            return;

        // For the last remaining tab of a main window, the whole frame is asked to close instead.
        // There is no confirmation and no configuration change.
        if (selected == 0 && tabPane.getTabCount() == 1 && desktop.isMainWindow()) {
            ((CloseableFrame) desktop).onCloseFrame(false, 0);
            return;
        }

        // Confirmation is skipped when askConfirmation is false, as removeTab and clearTabs pass.
        if (!askConfirmation || ErrorLog.confirm(this, Labels.CONFIRM_CLOSE_TAB.format(new String[]{title}))) {

            OpenTabHandle nextTab = null;
            // Closing the last tab of a window that is not the main window closes the desktop, and
            // nextTab stays null.
            if (selected == 0 && tabPane.getTabCount() == 1) {
                desktop.close(false);
            } else {
                // Closing the main tab promotes tab 1 to main and gives the window its title. With
                // ["Main","Rates","FX"], closing "Main" makes "Rates" the main tab and the window
                // title. Closing any other tab selects its left neighbour.
                if (se == selectedTab) {
                    nextTab = tabPane.getTabAt(1);
                    selectedTab = nextTab;
                    selectedTab.setOriginalName(null);
                    desktop.getFrame().getWindowConfiguration().setTitle(selectedTab.getTitle());
                } else {
                    nextTab = tabPane.getTabAt(selected - 1);
                }
            }
            // The tab is closed with the title getClosingTitle chooses, before its configuration
            // leaves the container-tabs list.
            se.close(false, getClosingTitle(title));
            ContainerTabsConfiguration ctc = DesktopConfigUtil.getContainerTabs(desktop.getOwnerConfiguration());
            if (ctc != null) {
                ctc.removeDesktop(se.getConfiguration());
                ctc.setMain(selectedTab.getConfiguration());
            }

            // Removed from the strip only after the stored configuration has been updated.
            tabPane.removeTab(se);

            if (nextTab != null) {
                tabPane.selectTab(nextTab);
                // Make sure we got the active frame after tab changed.
                desktop.getFrameManager().refreshActiveFrame();
            }
        }

        // Runs whether or not the user confirmed the close. Only the two early returns above skip
        // it.
        if (desktop.isMainWindow())
            DesktopConfigUtil.onTabClosed(getClientContext().getWorkspace());
    }

    @Override
    public String getClosingTitle(String title) {
        // The title is passed on in multi-tab mode, or when the main tab's desktop is not the main
        // window; otherwise the result is null.
        if (isMultiTab() || !selectedTab.getDesktop().isMainWindow())
            return title;
        return null;
    }

    private void revertToTemplate(int tab, String primeId) {
        final TemplateBundle tBundle = findTemplateBundle(primeId);
        final OpenTabHandle curTab = tabPane.getTabAt(tab);
        if (curTab == null)
            return;

        try {
            // An unknown bundle leaves the tab untouched.
            if (tBundle != null) {
                final WindowsSettings ws = tBundle.getSettings();
                // The tab is reset before its configuration is copied.
                curTab.reset();
                final DesktopConfiguration dc = curTab.getConfiguration().copy();
                // The copy's width and height are set to 0 before it is applied.
                dc.setWidth(0);
                dc.setHeight(0);

                DesktopConfigUtil.prepareSettings(ws);
                DesktopTabConfiguration tdt = new DesktopTabConfiguration(dc);
                tdt.setLayout(ws.getLayout());
                tdt.setSettings(ws);

                // Applied under the tab's current title and the copy's template name.
                DesktopConfigUtil.applyTabConfiguration(desktop, curTab.getTitle(), dc.getTemplate(), tdt, false);
            }
        } catch (WorkspaceException cause) {
            // A failure is logged and shown to the user; the tab stays as reset.
            ErrorLog.warn("Unable to revert tab to original for " + primeId + ": " + cause.getMessage());
            ErrorLog.showError(curTab.getDesktop().getFrame().getWindow(), Labels.REVERT_TAB_FAILED.text());
        }
    }

    private void copyTab(int selectedIndex) {
        final OpenTabHandle se = tabPane.getTabAt(selectedIndex);
        if (se == null)
            return;
        // The suggested name comes from makeCopyName and the host's prefix. A cancelled or empty
        // answer aborts the copy.
        String baseName = DesktopConfigUtil.makeCopyName(tabPane.getTabName(selectedIndex), desktop.getNamePrefix());
        final String tabName = promptTabName(baseName);
        if (ErrorLog.isEmpty(tabName))
            return;

        // Describes the new tab: title and key both take the chosen name, and the index is -1.
        final TabEntry tabState = getTabState(selectedIndex);
        tabState.setTitle(tabName);
        tabState.setKey(tabName);
        tabState.setIndex(-1);

        final List<DesktopFrame> movedFrames = se.getFrames();
        final DesktopConfiguration oldCfg = se.getConfiguration();
        final List<WindowConfiguration> wcfgList = new ArrayList<WindowConfiguration>(movedFrames.size());
        boolean copyCompleted = true;
        final List<SecondaryWindowSlot> frameSlots = new ArrayList<SecondaryWindowSlot>();
        final Set<String> unclosableWindows = new HashSet<String>();

        // Client frames store their state first (hibernatable ones prepare to hibernate) so the
        // copied configuration is current. Any other content cannot be copied and is listed by
        // name.
        for (DesktopFrame df : movedFrames) {
            final boolean isClientFrame = (df.getContent() instanceof ClientFrame);
            if (isClientFrame) {
                final ClientFrame clientFrame = (ClientFrame) df.getContent();
                if (clientFrame instanceof Hibernatable)
                    ((Hibernatable) clientFrame).prepareToHibernate(true);
                else
                    clientFrame.storeState();

                final WindowConfiguration cp = clientFrame.getWindowConfiguration().copy();
                // collectCopyInfo decides each frame's fate. An unsupported frame is left out. A
                // frame that reports classes is still copied, but its inner tabs of those classes
                // are named in the warning.
                final TabOpenRequest np = TabManager.collectCopyInfo(cp);
                if (!np.isUnsupported()) {
                    if (np.getTarget() != null)
                        frameSlots.add(np.getTarget());

                    if (np.hasClasses()) {
                        copyCompleted = false;
                        collectUncopyable(clientFrame, np, unclosableWindows);
                    }
                    wcfgList.add(cp);
                } else {
                    copyCompleted = false;
                    collectUncopyable(clientFrame, np, unclosableWindows);
                }
            } else {
                copyCompleted = false;
                ErrorLog.warn("Can not copy such type of frame in current desktop tab !" + df.getContent());
                unclosableWindows.add(FrameStatus.getFrameName(df.getContent()));
            }
        }

        // Slots are deactivated before the confirmation, so they stay inactive even if the user
        // declines.
        for (SecondaryWindowSlot s : frameSlots)
            s.setActive(false);

        // Ask the user before copying only a part of the frames.
        if ((!copyCompleted || unclosableWindows.size() > 0) && wcfgList.size() > 0) {
            // Asked only when at least one frame will be copied. If none can be copied, the copy
            // goes ahead with an empty frame list and no prompt.
            String cpConf = Labels.CONFIRM_PARTIAL_COPY.text();
            if (unclosableWindows.size() > 0) {
                final StringBuilder builder = new StringBuilder();
                for (String w : unclosableWindows) {
                    if (builder.length() > 0)
                        builder.append(", ");
                    builder.append(w);
                }
                // Names are joined with ", " in set order, for example "Chart, Blotter".
                cpConf = Labels.CONFIRM_PARTIAL_COPY_OF.format(new String[]{builder.toString()});
            }
            if (!ErrorLog.confirm((Component) desktop.getFrame().getWindow(), cpConf)) {
                ErrorLog.info("Partial copy not confirmed by user");
                return;
            }
        }

        // Positions are made relative to the main tab's desktop pane on screen. A frame at x 500
        // with the pane at screen x 120 is stored at 380.
        Point p = desktop.getMainTab().getDesktopPane().getLocationOnScreen();
        for (WindowConfiguration wc : wcfgList) {
            wc.setX(wc.getX() - p.x);
            wc.setY(wc.getY() - p.y);
        }
        getClientContext().getWorkspaceManager().getDesktopTabs().copyTab(desktop, oldCfg, wcfgList, tabState);
    }

    /**
     * For a multi-tab frame, only inner tabs whose content class is in the request's class set are
     * named, by tab title or by the frame title when that is empty. Any other client frame is
     * named as a whole. The set drops repeated names.
     */
    private static void collectUncopyable(ClientFrame clientFrame, TabOpenRequest np, Set<String> unclosableWindows) {
        if (clientFrame instanceof MultiTabFrame) {
            final MultiTabFrame tabFrame = (MultiTabFrame) clientFrame;
            for (int ii = 0, icnt = tabFrame.getTabCount(); ii < icnt; ii++) {
                final AbstractContent icontent = tabFrame.getTab(ii).getContent();
                final Class clazz = (icontent == null) ? null : icontent.getClass();
                if (clazz != null && np.getClasses().contains(clazz)) {
                    final String tabTitle = tabFrame.getTab(ii).getTabTitle();
                    final String tabD = ErrorLog.isEmpty(tabTitle) ? tabFrame.getTitle() : tabTitle;
                    unclosableWindows.add(tabD);
                }
            }
        } else {
            unclosableWindows.add(FrameStatus.getFrameName(clientFrame));
        }
    }

    private void renameTab(int selectedTab) {
        // A cancelled prompt returns null, which the two-argument renameTab ignores.
        final String title = tabPane.getTabName(selectedTab);
        renameTab(promptTabName(title), selectedTab);
    }

    @Override
    public void renameSelectedTab(String tabName) {
        renameTab(tabName, tabPane.getSelectedIndex());
    }

    @Override
    public void renameTab(String tabName, int selected) {
        // Null or empty names are ignored.
        if (!ErrorLog.isNotEmpty(tabName))
            return;

        // Tabs after the first store the name in the strip and the handle. Index 0, or -1 when
        // nothing is selected, renames the window instead, and updateTabs copies that title onto
        // tab 0.
        if (selected > 0) {
            tabPane.setTabName(selected, tabName);
            OpenTabHandle tab = tabPane.getTabAt(selected);
            if (tab != null) {
                tab.setOriginalName(tabName);
                tab.setTitle(tabName);
            }
        } else {
            desktop.getFrame().getWindowConfiguration().setTitle(tabName);
            updateTabs();
        }
        desktop.refreshTitle();
    }

    @Override
    public void addNewTab() {
        // Single mode, disallowed tabbing, or the classic UI fall back to a plain name prompt and
        // an unselected-frame add.
        if (!isMultiTab() || !canUseTabs() || !getClientContext().getSettings().isModernUi()) {
            final String name = promptTabName("");
            if (ErrorLog.isNotEmpty(name))
                addTab(name, false);
            return;
        }

        // A new chooser lists every tab: its filter field starts blank, and a blank one is refused.
        filter = null;
        // Opens the tab chooser over the frame's content pane, reporting through tabEvents.
        final WindowSidecarController factory = new SidecarFactory(this);
        factory.init(SidecarType.DESKTOP_TAB, desktop.getFrame().getContentPane(), tabEvents);
        factory.show();
    }

    @Override
    public void addTab(String nTitle) {
        addTab(nTitle, true);
    }

    public void addTab(String nTitle, boolean fromStack) {
        final OpenTabHandle nTab = createTab(nTitle);
        tabPane.addTab(nTitle, nTab);
        // The new tab is selected as the last one in the strip.
        tabPane.setSelectedIndex(tabPane.getTabCount() - 1);
        // Only tabs added from the chooser arrange their frames right away.
        if (fromStack)
            nTab.getDesktop().getFrameManager().arrangeFrames(false, true);
        // init runs once the tab is in the strip, and the tab then takes focus.
        nTab.init();
        nTab.focusTab();
    }

    private OpenTabHandle createTab(String name) {
        final WindowConfiguration ownerConfig = desktop.getOwnerConfiguration();
        final OpenTabHandle dTab = desktop.getMainTab();
        // The main tab's current pane size becomes the new tab's stored size.
        final Dimension lastDim = dTab.getDesktopPane().getSize();
        // A window that has no tabs yet gets them, with its own desktop as the main tab.
        if (DesktopConfigUtil.getContainerTabs(ownerConfig) == null)
            DesktopConfigUtil.attach(ownerConfig, dTab.getConfiguration());
        final ContainerTabsConfiguration ctc = DesktopConfigUtil.getContainerTabs(ownerConfig);
        // A new tab starts from a copy of the main tab's configuration. It is then renamed, made a
        // TAB desktop with tab toolbar and menubar, and the template inherited from the main tab
        // is cleared.
        DesktopConfiguration dco = dTab.getConfiguration().copy();
        dco.setWidth(lastDim.width);
        dco.setHeight(lastDim.height);

        // Appended at the end of the stored list even when insertTab places the tab elsewhere;
        // reloadTabs later rewrites the list in strip order.
        ctc.addDesktop(dco, false);

        dco.setName(name);
        dco.setToolbarType(ToolbarType.TAB);
        dco.setMenubarType(MenubarType.TAB);
        dco.setDesktopType(DesktopType.TAB);
        dco.setTemplate(null);

        desktop.registerConfiguration(dco);

        // A pending template saved for this name replaces the cleared one and is consumed.
        final String tName = templateNames.get(name);
        if (ErrorLog.isNotEmpty(tName)) {
            dco.setTemplate(tName);
            templateNames.remove(name);
        }

        return desktop.createTab(name, dco);
    }

    @Override
    public void applyConfiguration(DesktopConfiguration configuration, boolean goBack) {
        if (configuration == null)
            return;

        // A null name becomes "", which is also the key looked up in templateNames.
        String name = ErrorLog.nullToEmpty(configuration.getName());
        String tName = templateNames.get(name);
        if (ErrorLog.isNotEmpty(tName)) {
            configuration.setTemplate(tName);
            templateNames.remove(name);
        }

        // Appended to the strip, and selected only when goBack is set.
        final OpenTabHandle nTab = desktop.createTab(name, configuration);
        tabPane.addTab(name, nTab);

        if (goBack)
            tabPane.selectTab(nTab);
    }

    @Override
    public void updateTabFont() {
        // Plain style of the chosen font type; the tabs are revalidated to take the new metrics.
        Font f = FontAdapter.getFontFor(tabFont).deriveFont(Font.PLAIN);
        tabPane.setFont(f);
        tabPane.revalidateTabs(false);
    }

    private String promptTabName(String copy) {
        String title = null;
        // Repeats until the user enters a name no tab has, or cancels.
        while (title == null) {
            // The formatter's first argument is 18 or the suggestion's length, whichever is
            // larger; a 20-character suggestion gives 20.
            title = ErrorLog.prompt(this, Labels.TAB_NAME_PROMPT.text(), copy,
                    DocumentFormat.createFormatter(Math.max(18, ErrorLog.nullToEmpty(copy).length()), false));
            // Cancel returns null to the caller.
            if (title == null)
                break;

            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                // A name matching any existing tab, as isSameName judges, shows an error and
                // prompts again with the same suggestion.
                if (ErrorLog.isSameName(title, tabPane.getTabName(ii))) {
                    ErrorLog.showError(tabPane, Labels.DUPLICATE_TAB_NAME.format(new String[]{title}));
                    title = null;
                    break;
                }
            }
        }
        return title;
    }

    @Override
    public void showTabMenu(int selected, MouseEvent mve) {
        if (popupMenu == null || !buildTabMenu(selected))
            return;

        popupMenu.show(mve.getComponent(), mve.getX(), mve.getY());
    }

    public String getCurrentTabName() {
        // In single mode, or with nothing selected, this gives the window title. getActiveTabName
        // below computes the same thing.
        final int idx = isMultiTab() ? tabPane.getSelectedIndex() : -1;
        return idx < 0 ? getDefaultTabName() : tabPane.getTabName(idx);
    }

    @Override
    public String getTabName(OpenTabHandle tab) {
        int pos = -1;
        // Tabs are matched by identity, not by name.
        for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
            final OpenTabHandle curTab = tabPane.getTabAt(ii);
            if (curTab == tab) {
                pos = ii;
                break;
            }
        }
        // A tab that is not in the strip logs a warning and yields "".
        if (pos < 0)
            ErrorLog.warn("Requested tab name" + tab.getOriginalName() + " not found in tabbed container!");
        return pos < 0 ? "" : ErrorLog.nullToEmpty(tabPane.getTabName(pos));
    }

    public String getActiveTabName() {
        final int idx = isMultiTab() ? tabPane.getSelectedIndex() : -1;
        return idx < 0 ? getDefaultTabName() : tabPane.getTabName(idx);
    }

    public OpenTabHandle getCurrentOrMainTab() {
        // Falls back to the main tab when no tab is shown.
        OpenTabHandle t = getCurrentTab();
        return t != null ? t : selectedTab;
    }

    public List<OpenTabHandle> getAllTabs() {
        final List<OpenTabHandle> oList = new ArrayList<OpenTabHandle>();
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                final OpenTabHandle entry = tabPane.getTabAt(ii);
                oList.add(entry);
            }
        } else {
            oList.add(selectedTab);
        }
        return oList;
    }

    public OpenTabHandle findTabByName(String tabName) {
        // An empty name means the main tab.
        if (ErrorLog.isEmpty(tabName))
            return selectedTab;

        OpenTabHandle aTab = null;
        // There is no break, so when names repeat the last matching tab wins. No match also yields
        // the main tab.
        for (int icnt = 0; icnt < tabPane.getTabCount(); icnt++) {
            final String curName = tabPane.getTabName(icnt);
            if (ErrorLog.areEqual(tabName, curName))
                aTab = tabPane.getTabAt(icnt);
        }
        if (aTab == null)
            return selectedTab;
        return aTab;
    }

    @Override
    public void saveConfiguration(WindowConfiguration configuration) {
        // Syncs titles and the stored tab list with the strip before anything is written.
        reloadTabs();

        // Stored internal-frame extensions are cleared before each tab is visited.
        configuration.clearExtensions(InternalFrameConfiguration.class);

        // Set selected tab index as well as template map.
        MapOfStrings map = new MapOfStrings();
        forEachTab(new TabStateSaver(this, configuration, map));
        // This map is what loadTemplates reads when the window is next built.
        configuration.setExtension(TEMPLATES_MAP_KEY, new DesktopTabTemplatesConfiguration(map));
        setSelectedTabIndex(configuration, tabPane.getSelectedIndex());
    }

    @Override
    public void saveTabCount(WindowConfiguration configuration) {
        // Stores the tab count in the slot restoreTabs reads as the selected index. Restoring
        // three tabs after a saved 2 selects index 2; a saved 3 is out of range and ignored.
        setSelectedTabIndex(configuration, tabPane.getTabCount());
    }

    private void setSelectedTabIndex(WindowConfiguration configuration, int selectedIndex) {
        // Only multi-tab mode stores anything. The extension is created on first use, and the
        // strip also writes its own state into it.
        if (isMultiTab()) {
            TabPaneConfiguration tpc = (TabPaneConfiguration) configuration.getExtension("DESK_SELECTED_TAB");
            if (tpc == null) {
                tpc = new TabPaneConfiguration();
                configuration.setExtension("DESK_SELECTED_TAB", tpc);
            }
            tpc.setSelectedIndex(selectedIndex);
            tabPane.getTabStrip().writeTo(tpc);
        }
    }

    private int findTabIndex(int startFrom, String tabName) {
        // Returns the first exact title match at or after startFrom, or -1.
        for (int ii = startFrom; ii < tabPane.getTabCount(); ii++) {
            if (ErrorLog.areEqual(tabName, tabPane.getTabName(ii)))
                return ii;
        }
        return -1;
    }

    public void applyCursor(Cursor cursor) {
        // Only a null, default or custom cursor is passed to the shown (or main) tab; any other
        // cursor is ignored.
        if (cursor == null || cursor == Cursor.getDefaultCursor() || cursor == CursorUtils.CUSTOM_CURSOR) {
            final OpenTabHandle se = getCurrentOrMainTab();
            se.setFrameCursor(cursor);
        }
    }

    public WindowEvent forwardWindowEvent(WindowEvent wvt) {
        final OpenTabHandle se = getCurrentTab();
        // With no shown tab, the event is returned unchanged.
        if (se == null)
            return wvt;

        return se.handleWindowEvent(wvt);
    }

    public boolean allTabsReady() {
        // Multi-tab mode needs every tab loaded; single mode checks only the main tab.
        if (isMultiTab()) {
            for (int icnt = 0; icnt < tabPane.getTabCount(); icnt++) {
                final OpenTabHandle tab = tabPane.getTabAt(icnt);
                if (!tab.isLoaded())
                    return false;
            }
            return true;
        }

        return selectedTab.isLoaded();
    }

    public String getTabListString() {
        final StringBuilder tListBuilder = new StringBuilder();
        final OpenTabHandle cTab = getCurrentTab();
        if (isMultiTab()) {
            // Tabs are joined by commas, and only tab 0 is described with the main-tab flag.
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                final OpenTabHandle tab = tabPane.getTabAt(ii);
                if (tListBuilder.length() != 0)
                    tListBuilder.append(",");
                tListBuilder.append(tab.describe(ii == 0));
            }
        } else {
            // In single mode the current tab is the main tab, so the flag is true whenever a tab
            // exists.
            if (cTab != null)
                tListBuilder.append(cTab.describe(cTab == selectedTab));
        }
        return tListBuilder.toString();
    }

    @Override
    public void forEachTab(TabVisitor visitor) {
        // Single mode visits the main tab under its handle title rather than a strip label.
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++)
                visitor.visit(tabPane.getTabAt(ii), tabPane.getTabName(ii));
        } else {
            visitor.visit(selectedTab, selectedTab.getTitle());
        }
    }

    public void destroy(boolean moveFrames) {
        // A second call does nothing.
        if (destroyed)
            return;

        destroyed = true;

        // Only multi-tab mode registered a blade listener.
        if (bladeListener != null)
            tabPane.removeBladeListener(bladeListener);
        // moveFrames is passed straight on; detach passes true.
        tabPane.releaseAll(moveFrames);
        // Removed under the same tabFont key used at registration.
        getClientContext().getFontManager().removeListener(tabFont, fontListener);
        tabActions.dispose(desktop.getFrame().getContentPane());
        if (watermark != null) {
            watermark.destroy();
            watermark = null;
        }
    }

    @Override
    public void setTabsLocation(int tabsLocation, int tabsLayout) {
        forEachTab(new TabLocationSetter(this, tabsLocation, tabsLayout));
    }

    @Override
    public Rectangle getTabsBounds() {
        Rectangle lastLocation = new Rectangle();
        forEachTab(new TabBoundsCollector(this, lastLocation));
        return lastLocation;
    }

    @Override
    public boolean anyOpenFrames() {
        // True as soon as any tab has open frames; single mode asks only the main tab.
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                if (tabPane.getTabAt(ii).hasOpenFrames())
                    return true;
            }
            return false;
        }
        return selectedTab.hasOpenFrames();
    }

    @Override
    public boolean anyPendingChanges() {
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                if (tabPane.getTabAt(ii).hasPendingChanges())
                    return true;
            }
            return false;
        }
        return selectedTab.hasPendingChanges();
    }

    @Override
    public void addTabsContainerListener(final ContainerListener cl) {
        // The listener is kept in listeners and handed to each current tab through
        // AddListenerTask.
        listeners.add(cl);
        forEachTab(new AddListenerTask(this, cl));
    }

    @Override
    public void removeTabsContainerListener(final ContainerListener cl) {
        listeners.remove(cl);
        forEachTab(new RemoveListenerTask(this, cl));
    }

    @Override
    public void clearMinimized(boolean clearMin) {
        // Does nothing when no tab is shown.
        final OpenTabHandle tab = getCurrentTab();
        if (tab == null)
            return;
        tab.clearMinimized(clearMin);
    }

    @Override
    public Rectangle computeBounds(final Rectangle lastBounds) {
        OpenTabHandle tab = getCurrentTab();
        if (tab == null)
            return null;
        return tab.computeBounds(lastBounds);
    }

    @Override
    public void registerFrame(final DesktopFrame df) {
        forEachTab(new DesktopFrameTask(this, df));
    }

    @Override
    public void addFrame(MultiTabFrame c) {
        final OpenTabHandle tab = getCurrentTab();
        if (tab == null)
            return;
        tab.addFrame(c);
    }

    @Override
    public TabEntry getEntry(String tabName) {
        // Multi-tab mode returns the first tab with that exact name, or null through
        // getTabState(-1).
        if (isMultiTab()) {
            final int idx = findTabIndex(0, tabName);
            return getTabState(idx);
        }

        // Single mode matches only the window title.
        if (ErrorLog.areEqual(tabName, getDefaultTabName())) {
            return new TabEntry(tabName, tabName, false, selectedTab.getConfiguration().getTemplate());
        }

        return null;
    }

    protected OpenTabHandle getCurrentTab() {
        // The shown tab in multi-tab mode, the main tab otherwise.
        return isMultiTab() ? previousTab : selectedTab;
    }

    @Override
    public void selectTab(final OpenTabHandle toSelect) {
        // Skipped in single mode and when the tab is already selected, so no redundant selection
        // change is fired.
        if (!isMultiTab() || tabPane.getSelectedTab() == toSelect)
            return;
        tabPane.selectTab(toSelect);
    }

    @Override
    public void primeTabs() {
        forEachTab(new TabPrimeTask(this));
    }

    @Override
    public boolean anyConfigurationChanged() {
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                if (tabPane.getTabAt(ii).getConfiguration().hasChanges())
                    return true;
            }
            return false;
        }
        return selectedTab.getConfiguration().hasChanges();
    }

    @Override
    public void addTabChangeListener(final TabChangeListener currentListener) {
        forEachTab(new AddTabChangeListenerTask(this, currentListener));
    }

    @Override
    public void setTabsBounds(final Rectangle lastBounds) {
        forEachTab(new TabBoundsSetTask(this, lastBounds));
    }

    @Override
    public void removeTabChangeListener(final TabChangeListener closeListener) {
        forEachTab(new RemoveTabChangeListenerTask(this, closeListener));
    }

    @Override
    public void setTabsEnabled(boolean supports) {
        // An unchanged value returns early, so the visitor runs only on a real change.
        if (enabled == supports)
            return;
        enabled = supports;
        forEachTab(new TabCloseVisitor(this));
        // Re-enabling may refresh the shown tab's frames if the tabs were already restored.
        refreshSelectedTab();
    }

    // Refreshes the shown tab once the tabs are restored and enabled.
    private void refreshSelectedTab() {
        if (!refreshPending || !enabled)
            return;
        if (previousTab == null)
            return;
        previousTab.refreshFrames();
    }

    @Override
    public OpenTabHandle findTab(DesktopType dType) {
        OpenTabHandle dTab = null;
        if (isMultiTab()) {
            for (int ii = 0; ii < tabPane.getTabCount(); ii++) {
                final OpenTabHandle entry = tabPane.getTabAt(ii);
                // Returns the first tab whose desktop type matches, or null if none does.
                if (dType == entry.getConfiguration().getDesktopType()) {
                    dTab = entry;
                    break;
                }
            }
        } else {
            if (selectedTab != null && dType == selectedTab.getConfiguration().getDesktopType())
                dTab = selectedTab;
        }
        return dTab;
    }

    @Override
    public void dispatchMouseEvent(MouseEvent me) {
        if (me.getSource() == tabPane) {
            // In single mode these defaults stand: ownsHorz stays false and ownsVert true, so
            // every moved, dragged, pressed and released event is forwarded.
            boolean ownsHorz = false;
            boolean ownsVert = true;
            if (isMultiTab()) {
                // In strip coordinates, ownsHorz needs both x and y above 0, and ownsVert needs y
                // above 0. At (-5,10) all four kinds are forwarded; at (10,-3) a press is dropped
                // but moves, drags and releases pass; at (10,10) nothing is forwarded.
                Point tabPos = SwingUtilities.convertPoint(tabPane, me.getPoint(), tabPane.getTabStrip());
                ownsHorz = (tabPos.x <= 0 ? false : tabPos.y > 0);
                ownsVert = tabPos.y > 0;
            }

            if (!ownsHorz) {
                // Converted into this container's coordinates before dispatch.
                MouseEvent e = SwingUtilities.convertMouseEvent(me.getComponent(), me, this);

                final int id = e.getID();
                final TabPaneUi plaf = getTabPaneUi();
                // Without a tab pane UI for the frame, the event is dropped.
                if (plaf == null)
                    return;

                final MouseEventDispatcher bs = plaf.getTabArea().getMouseDispatcher();
                // Only moved, dragged, pressed and released events are passed on. Other ids, such as
                // clicks, are dropped.
                if (id == MouseEvent.MOUSE_MOVED) {
                    bs.mouseMoved(e);
                    return;
                }
                if (id == MouseEvent.MOUSE_DRAGGED) {
                    bs.mouseDragged(e);
                    return;
                }
                // A press passes only when its point lies below the strip's top edge.
                if ((id == MouseEvent.MOUSE_PRESSED && ownsVert))
                    bs.mousePressed(e);
                if (id == MouseEvent.MOUSE_RELEASED)
                    bs.mouseReleased(e);
            }
        }
    }

    private TabPaneUi getTabPaneUi() {
        return TabPaneUi.forFrame(desktop.getFrame());
    }

    @Override
    public void markRestored() {
        // Set before refreshSelectedTab so the shown tab refreshes now, provided the tabs are
        // enabled.
        refreshPending = true;
        forEachTab(new TabRestoreVisitor(this));
        refreshSelectedTab();
        refreshState();
        desktop.onTabsRestored();
    }

    @Override
    public void refreshState() {
        refreshWatermark();
    }

    private void refreshWatermark() {
        if (watermark != null) {
            // The watermark is visible only when the host enables it, the shown tab is loaded, and
            // the frame manager has an active frame.
            boolean visible = desktop.isWatermarkEnabled() && (previousTab == null ? false : previousTab.isLoaded());
            if (visible)
                visible = desktop.getFrameManager().hasActiveFrame();
            watermark.refresh(visible);
        }

        // Read into a local once, then updated if set.
        final DesktopPanelListener fcl = panelListener;
        if (fcl == null)
            return;
        fcl.update();
    }

    @Override
    public Rectangle getPlusTabBounds() {
        try {
            // The strip's bounds on screen. getLocationOnScreen throws when the strip is not
            // showing; that is logged and null is returned.
            final veldaren.plaf.blade.BladeTabComponent tabs = tabPane.getTabStrip();
            return new Rectangle(tabs.getLocationOnScreen(), tabs.getSize());
        } catch (Exception fault) {
            ErrorLog.error("Failed to locate + tab bounds", fault);
        }
        return null;
    }

    public void attachToolbar(JtsToolbar c) {
        if (c == null)
            return;
        c.addMouseListener(mouseAdapter);
        c.addMouseMotionListener(mouseAdapter);
    }

    public void detachToolbar(JtsToolbar c) {
        if (c == null)
            return;
        c.removeMouseListener(mouseAdapter);
        c.removeMouseMotionListener(mouseAdapter);
    }

    @Override
    public boolean isFloating() {
        return desktop.isDetached();
    }

    @Override
    public boolean isDocked() {
        return !desktop.isDetached();
    }

    @Override
    public boolean isEmpty() {
        return tabPane.getTabCount() == 0;
    }

    /**
     * Keeps the bounds on the screen: a rectangle larger than the screen is cut to its size, and
     * one that reaches past an edge is moved back inside.
     */
    @Override
    public Rectangle constrainBounds(Rectangle desired) {
        // Worked case: with a screen of 0,0,1920x1040 and a desired 1800,100,400x300, the width
        // stays 400 and x becomes max(0, min(1800, 1520)) = 1520. y stays 100.
        final Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        final Rectangle fitted = new Rectangle(desired);
        fitted.width = Math.min(fitted.width, screen.width);
        fitted.height = Math.min(fitted.height, screen.height);
        // Clamping the position after the size has been capped keeps the rectangle's right and
        // bottom edges on the screen.
        fitted.x = Math.max(screen.x, Math.min(fitted.x, screen.x + screen.width - fitted.width));
        fitted.y = Math.max(screen.y, Math.min(fitted.y, screen.y + screen.height - fitted.height));
        return fitted;
    }

    @Override
    public Rectangle getPreferredBounds() {
        return getTabsBounds();
    }

    @Override
    public void setTitle(String title) {
        renameSelectedTab(title);
    }

    @Override
    public String titleOf(OpenTabHandle tab) {
        return getTabName(tab);
    }

    /**
     * The name itself when no tab has it, else the name with the first free number.
     */
    @Override
    public String resolveName(String name) {
        final List<String> titles = new ArrayList<String>();
        for (int ii = 0; ii < tabPane.getTabCount(); ii++)
            titles.add(tabPane.getTabName(ii));
        return DesktopConfigUtil.makeUniqueTitle(name, titles);
    }

    /**
     * Opens the tabs that the configuration holds after the ones already open.
     */
    @Override
    public void loadConfiguration(WindowConfiguration source) {
        final ContainerTabsConfiguration ctc = DesktopConfigUtil.getContainerTabs(source);
        if (ctc == null)
            return;
        for (DesktopConfiguration dc : ctc.getDesktops())
            applyConfiguration(dc, false);
    }

    @Override
    public void setLocked(boolean locked) {
        // Locking disables the tabs and unlocking enables them.
        setTabsEnabled(!locked);
    }

    @Override
    public void setActive(boolean active) {
        setTabsEnabled(active);
    }

    @Override
    public void addTabComponent(DesktopFrame frame) {
        registerFrame(frame);
    }

    @Override
    public void setTabModel(MultiTabFrame frame) {
        addFrame(frame);
    }

    @Override
    public void addPanel(TabChangeListener listener) {
        addTabChangeListener(listener);
    }

    @Override
    public void removePanel(TabChangeListener listener) {
        removeTabChangeListener(listener);
    }

    @Override
    public void revalidateTabs() {
        tabPane.revalidateTabs(false);
    }

    /**
     * A click with the popup button shows the tab's menu; any other click selects the tab.
     */
    @Override
    public void handleClick(int selected, MouseEvent event) {
        if (event.isPopupTrigger() || SwingUtilities.isRightMouseButton(event))
            showTabMenu(selected, event);
        else
            tabPane.setSelectedIndex(selected);
    }

    /**
     * Cascades the frames of the shown tab again.
     */
    @Override
    public void resetLayout() {
        final OpenTabHandle tab = getCurrentTab();
        if (tab != null)
            tab.arrangeFrames(false, true);
    }

    @Override
    public void removeTab(String title) {
        // The first tab with that exact title is closed without confirmation; an unknown title is
        // ignored.
        final int idx = findTabIndex(0, title);
        if (idx >= 0)
            closeTab(idx, false);
    }

    @Override
    public void insertTab(String title, int index) {
        // The new tab's configuration is appended to the stored list while the tab is placed at
        // index in the strip.
        tabPane.insertTabAt(title, createTab(title), index);
    }

    /**
     * Closes every tab but the main one.
     */
    @Override
    public void clearTabs() {
        // Runs from the last tab down to index 1, so each close leaves the indices still to visit
        // unchanged and tab 0 stays.
        for (int ii = tabPane.getTabCount() - 1; ii > 0; ii--)
            closeTab(ii, false);
    }

    /**
     * Lets go of the tabs; their frames are kept for the desktop they move to.
     */
    @Override
    public void detach() {
        destroy(true);
    }

    @Override
    public TabEntry findEntry(String name) {
        return getEntry(name);
    }

    @Override
    public OpenTabHandle findTabByType(DesktopType type) {
        return findTab(type);
    }

    /**
     * Selects the tab with the title. A title that no tab has, such as the name given on the tab
     * chooser's creation page, is opened as a new tab.
     */
    @Override
    public void selectTab(String title) {
        // In single mode, or with an empty title, control falls through to findTabByName, which
        // gives the main tab for empty or unknown names; selectTab then does nothing in single
        // mode.
        if (isMultiTab() && ErrorLog.isNotEmpty(title) && findTabIndex(0, title) < 0) {
            addTab(title, false);
            return;
        }
        selectTab(findTabByName(title));
    }

    @Override
    public void setFilter(String text) {
        // Lowercased here because listEntries compares it with lowercased titles. An empty text
        // turns filtering off.
        filter = ErrorLog.isEmpty(text) ? null : text.toLowerCase();
    }

    // Accessors for the listeners and actions of this package.

    static void switchActiveTabOf(DesktopTabContainer owner) {
        owner.switchActiveTab();
    }

    static Runnable getRefresher(DesktopTabContainer owner) {
        return owner.refreshTask;
    }

    static void renameTabAtOf(DesktopTabContainer owner, int index) {
        owner.renameTab(index);
    }

    static void copyTabAt(DesktopTabContainer owner, int index) {
        owner.copyTab(index);
    }

    static void revertTabAt(DesktopTabContainer owner, int index, String template) {
        owner.revertToTemplate(index, template);
    }

    static void closeTabAt(DesktopTabContainer owner, int index, boolean askConfirmation) {
        owner.closeTab(index, askConfirmation);
    }

    static OpenTabHandle getSelectedTabOf(DesktopTabContainer owner) {
        // Gives the main-tab field, not the tab shown.
        return owner.selectedTab;
    }

    static Set<ContainerListener> getListeners(DesktopTabContainer owner) {
        return owner.listeners;
    }

    static DesktopHost getDesktopOf(DesktopTabContainer owner) {
        return owner.desktop;
    }

    static boolean isMultiTabOf(DesktopTabContainer owner) {
        return owner.isMultiTab();
    }

    static TabbedPanel getTabPaneOf(DesktopTabContainer owner) {
        return owner.tabPane;
    }

    static TabPaneUi getTabPaneUiOf(DesktopTabContainer owner) {
        return owner.getTabPaneUi();
    }
}
