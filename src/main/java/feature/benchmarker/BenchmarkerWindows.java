/*
 * Static entry points that decide whether the benchmarker tool may be shown and that build its
 * window layouts. open and openSidecarWindow each create a main or sidecar window, then add a
 * control window, a comparison window and two contribution windows; open also adds a performance
 * window. All child windows use the parent's window id as owner and share one new WindowGroup. A
 * font scale factor and a labs layout are applied before the window manager receives the whole
 * WindowsSettings in one call. openInSidecar reuses an existing benchmarker sidecar by selecting
 * the portfolio in its frames.
 */
package feature.benchmarker;

import feature.benchmarker.comparison.BenchmarkerComparisonContent;
import feature.benchmarker.contribution.BenchmarkerContributionContent;
import feature.benchmarker.contribution.BenchmarkerContributionType;
import feature.benchmarker.control.BenchmarkerControlContent;
import feature.benchmarker.index.BenchmarkerIndex;
import feature.benchmarker.index.IndexEntry;
import feature.benchmarker.math.BenchmarkResult;
import feature.benchmarker.performance.BenchmarkerPerformanceContent;
import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopType;
import feature.desktop.sidecar.DesktopSidecarWindow;
import feature.desktop.sidecar.SidecarOwner;
import feature.desktop.sidecar.SidecarSpec;
import feature.font.FontType;

import jalrotor.def.AccountSpec;

import java.awt.Rectangle;

import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionHost;
import pelbetec.selection.SelectionMode;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;
import belvalio.WindowsSettingsLabsHelper;

import veldaren.sidecar.Sidecar;
import veldaren.sidecar.SidecarManager;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.TimeTagLabels;

public class BenchmarkerWindows {
    private static final boolean ENABLED = true;
    /**
     * Size of the main window; the child rectangles below fit inside its 700 by 700 area.
     */
    private static final Rectangle MAIN_BOUNDS = new Rectangle(0, 0, 700, 700);
    /**
     * Empty rectangle that both layouts give to the control window.
     */
    private static final Rectangle ZERO_BOUNDS = new Rectangle(0, 0, 0, 0);
    /**
     * These form a top row of three panes, each 200 pixels high, spanning x 0–250, 250–450 and
     * 450–650, with a 650 by 400 area below starting at y 200. open hands them, in this order, to
     * the comparison window, the TOP contribution window, the BOTTOM contribution window and the
     * performance window.
     */
    private static final Rectangle COMPARISON_BOUNDS = new Rectangle(0, 0, 250, 200);
    private static final Rectangle CONTRIBUTION_BOUNDS = new Rectangle(250, 0, 200, 200);
    private static final Rectangle PERFORMANCE_BOUNDS = new Rectangle(450, 0, 200, 200);
    private static final Rectangle CONTROL_BOUNDS = new Rectangle(0, 200, 650, 400);
    /**
     * In the sidecar layout the comparison pane is 255 wide, so the next two panes start at x 255
     * and x 455. The sidecar layout has no performance pane.
     */
    private static final Rectangle SIDECAR_COMPARISON_BOUNDS = new Rectangle(0, 0, 255, 200);
    private static final Rectangle SIDECAR_CONTRIBUTION_BOUNDS = new Rectangle(255, 0, 200, 200);
    private static final Rectangle SIDECAR_PERFORMANCE_BOUNDS = new Rectangle(455, 0, 200, 200);

    private static AppContext getClient() {
        return AppContext.instance();
    }

    /**
     * Appends " (Beta)" once: "Tool" becomes "Tool (Beta)". A null title, or one that already ends
     * in "(Beta)", is returned unchanged, and so is any title when the flag is set.
     */
    public static String withBetaSuffix(String title) {
        boolean bypass = BenchmarkerConfig.flag;
        if (bypass || title == null) {
            return title;
        }
        if (bypass || !title.endsWith("(Beta)")) {
            return String.valueOf(title) + " " + "(Beta)";
        }
        return title;
    }

    /**
     * Returns true only when the client's benchmarker feature is on and the context is non-null
     * and allows the benchmarker. With the flag set, the context is not checked.
     */
    public static boolean isAvailable(Context context) {
        boolean bypass = BenchmarkerConfig.flag;
        if (getClient().getFeatures().isBenchmarkerEnabled() && (bypass || context != null && context.canShowBenchmarker())) {
            return true;
        }
        return false;
    }

    public static boolean isAvailableForId(Selection selection) {
        return BenchmarkerWindows.isAvailable(selection.getContext());
    }

    /**
     * Checks the selected items in order and returns true at the first item whose context passes
     * isAvailable. A null mode or an empty item array gives false. With the flag set, the result
     * for the first item is returned as it stands.
     */
    public static boolean isAvailableForSelection(SelectionMode selectionMode) {
        boolean bypass = BenchmarkerConfig.flag;
        if (selectionMode == null) {
            return false;
        }
        boolean found = false;
        SelectedItem[] items = selectionMode.getItems();
        int count = items.length;
        int index = 0;
        do {
            if (index >= count) return found;
            SelectedItem item = items[index];
            boolean available = BenchmarkerWindows.isAvailable(item.getContext());
            if (bypass) return available;
            if (available) {
                found = true;
                if (!bypass) return found;
            }
            ++index;
        } while (!bypass);
        return found;
    }

    /**
     * With the flag clear, returns the opposite of AccountSpec.isDemo, so a demo account gives
     * false and any other account gives true. With the flag set, returns isDemo unchanged.
     */
    public static boolean isLive(AccountSpec accountSpec) {
        boolean live = AccountSpec.isDemo(accountSpec);
        if (!BenchmarkerConfig.flag) {
            live = !live;
        }
        return live;
    }

    /**
     * Does nothing when the benchmarker feature is off. With no BENCHMARKER_TOOL sidecar, a new
     * sidecar is built. If a sidecar exists and its window is a DesktopSidecarWindow, every frame
     * of its desktop is visited so the control content's portfolio gets selected there. A sidecar
     * with any other window type is replaced by building a new one.
     */
    public static void openInSidecar(SelectionHost selectionHost, SidecarManager sidecarManager, BenchmarkerControlContent benchmarkerControlContent) {
        boolean bypass = BenchmarkerConfig.flag;
        if (!BenchmarkerWindows.getClient().getFeatures().isBenchmarkerEnabled()) {
            return;
        }
        Sidecar sidecar = sidecarManager.getSidecar(SidecarType.BENCHMARKER_TOOL);
        if (!bypass && sidecar == null) {
            BenchmarkerWindows.openSidecarWindow(selectionHost, sidecarManager, benchmarkerControlContent);
            return;
        }
        SidecarWindow sidecarWindow = sidecar.getWindow();
        // An already open benchmarker sidecar only gets the requested portfolio selected.
        if (bypass || sidecarWindow instanceof DesktopSidecarWindow) {
            sidecarWindow = sidecar.getWindow();
            ((DesktopSidecarWindow)sidecarWindow).getDesktop().visitFrames(new ContentSelectionHandler(benchmarkerControlContent));
            if (!bypass) return;
        }
        BenchmarkerWindows.openSidecarWindow(selectionHost, sidecarManager, benchmarkerControlContent);
    }

    /**
     * The selection host is not used; the main tool opens with null as the control content to
     * copy.
     */
    public static void openFromHotkey(SelectionHost selectionHost) {
        BenchmarkerWindows.open(null);
    }

    /**
     * With the flag clear, a disabled feature makes the method return silently. A restricted
     * client gets the "unavailable" message instead of the window.
     */
    public static void open(BenchmarkerControlContent benchmarkerControlContent) {
        boolean flag = BenchmarkerWindows.getClient().getFeatures().isBenchmarkerEnabled();
        if (!BenchmarkerConfig.flag) {
            if (!flag) {
                return;
            }
            flag = BenchmarkerWindows.getClient().isRestricted();
        }
        if (flag) {
            ErrorLog.showMessage(AppContext.getMainFrame(), TimeTagLabels.BENCHMARKER_UNAVAILABLE.text());
            return;
        }
        // Any exception while building the layout is logged. Because apply is the last step, a
        // failure before it leaves no windows applied.
        try {
            FontType fontType = FontType.BENCHMARKER_TOOL;
            WindowGroup windowGroup = WindowGroup.create();
            // The main window takes the main desktop's layout slot and the plain title; only the
            // sidecar title gets the Beta suffix.
            WindowConfiguration windowConfiguration = DesktopConfigUtil.createMainWindow(BenchmarkerWindows.getClient().getWindowManager().getMainDesktop().getLayout().getSlot(), windowGroup, TimeTagLabels.BENCHMARKER_TITLE.text(), MAIN_BOUNDS);
            // Each child window below is created with this id as its owner id.
            String windowId = DesktopConfigUtil.getWindowId(windowConfiguration);
            WindowsSettings windowsSettings = new WindowsSettings();
            windowsSettings.add(windowConfiguration);
            windowsSettings.add(BenchmarkerWindows.createControlWindow(windowId, windowGroup, false, ZERO_BOUNDS, fontType, false, benchmarkerControlContent));
            windowsSettings.add(BenchmarkerWindows.createComparisonWindow(windowId, windowGroup, false, COMPARISON_BOUNDS, fontType));
            windowsSettings.add(BenchmarkerWindows.createContributionWindow(windowId, windowGroup, false, CONTRIBUTION_BOUNDS, fontType, BenchmarkerContributionType.TOP));
            windowsSettings.add(BenchmarkerWindows.createContributionWindow(windowId, windowGroup, false, PERFORMANCE_BOUNDS, fontType, BenchmarkerContributionType.BOTTOM));
            windowsSettings.add(BenchmarkerWindows.createPerformanceWindow(windowId, windowGroup, false, CONTROL_BOUNDS, fontType));
            // Runs after every configuration has been added, so the scale is applied to the
            // complete set.
            fontType.calculateScaleFactor().apply(windowsSettings);
            WindowsSettingsLabsHelper.applyLabsLayout(windowConfiguration, windowsSettings, DesktopType.BENCHMARKER);
            BenchmarkerWindows.getClient().getWindowManager().apply(windowsSettings);
        }
        catch (Exception exception) {
            ErrorLog.error("Unable to open benchmarker tool", exception);
            ErrorLog.logException(exception);
        }
    }

    /**
     * Builds the sidecar layout on the sidecar desktop's slot. The font type comes from
     * FontType.getFontType for the host window, and the tool's scale factor is calculated relative
     * to that font type.
     */
    private static void openSidecarWindow(SelectionHost selectionHost, SidecarManager sidecarManager, BenchmarkerControlContent benchmarkerControlContent) {
        try {
            WindowGroup windowGroup = WindowGroup.create();
            SecondaryWindowSlot secondaryWindowSlot = BenchmarkerWindows.getClient().getWindowManager().getSidecarDesktop().getLayout().getSlot();
            // The slot is marked detached before the sidecar window configuration is created from
            // it.
            secondaryWindowSlot.setDetached(true);
            FontType fontType = FontType.getFontType(selectionHost.getWindow(), FontType.BENCHMARKER_TOOL);
            SidecarOwner sidecarOwner = new SidecarOwner(selectionHost.getWindow());
            // The spec registers the sidecar under SidecarType.BENCHMARKER_TOOL, the type
            // openInSidecar looks up to find an existing sidecar.
            SidecarSpec sidecarSpec = new SidecarSpec(selectionHost.getWindow(), sidecarOwner, sidecarManager, SidecarType.BENCHMARKER_TOOL, null);
            WindowConfiguration windowConfiguration = DesktopConfigUtil.createSidecarWindow(secondaryWindowSlot, windowGroup, BenchmarkerWindows.withBetaSuffix(TimeTagLabels.BENCHMARKER_TITLE.text()), sidecarSpec);
            String windowId = DesktopConfigUtil.getWindowId(windowConfiguration);
            WindowsSettings windowsSettings = new WindowsSettings();
            windowsSettings.add(windowConfiguration);
            windowsSettings.add(BenchmarkerWindows.createControlWindow(windowId, windowGroup, false, ZERO_BOUNDS, fontType, true, benchmarkerControlContent));
            windowsSettings.add(BenchmarkerWindows.createComparisonWindow(windowId, windowGroup, false, SIDECAR_COMPARISON_BOUNDS, fontType));
            windowsSettings.add(BenchmarkerWindows.createContributionWindow(windowId, windowGroup, false, SIDECAR_CONTRIBUTION_BOUNDS, fontType, BenchmarkerContributionType.TOP));
            windowsSettings.add(BenchmarkerWindows.createContributionWindow(windowId, windowGroup, false, SIDECAR_PERFORMANCE_BOUNDS, fontType, BenchmarkerContributionType.BOTTOM));
            FontType.BENCHMARKER_TOOL.calculateScaleFactor(fontType).apply(windowsSettings);
            WindowsSettingsLabsHelper.applyLabsLayout(windowConfiguration, windowsSettings, DesktopType.BENCHMARKER_SIDECAR);
            BenchmarkerWindows.getClient().getWindowManager().apply(windowsSettings);
        }
        catch (Exception exception) {
            ErrorLog.error("Unable to open benchmarker sidecar", exception);
            ErrorLog.logException(exception);
        }
    }

    /**
     * detached is passed on to createTabbedWindow. sidecar marks the sidecar case: only non-sidecar control
     * windows are marked standalone.
     */
    private static WindowConfiguration createControlWindow(String ownerId, WindowGroup windowGroup, boolean detached, Rectangle rectangle, FontType fontType, boolean sidecar, BenchmarkerControlContent benchmarkerControlContent) {
        WindowConfiguration windowConfiguration = WindowsSettingsLabsHelper.createTabbedWindow(BenchmarkerWindows.getClient().getWindowManager().getDesktop(), "Tabbed Window", ownerId, windowGroup, detached);
        // With the flag clear, the standalone marking and the bounds are applied; both callers
        // pass ZERO_BOUNDS. With the flag set, neither step runs.
        if (!BenchmarkerConfig.flag) {
            if (!sidecar) {
                WindowsSettingsLabsHelper.markStandalone(windowConfiguration);
            }
            windowConfiguration.setBounds(rectangle);
        }
        // A new control content is built from the one passed in. It is initialized only after its
        // font type and sidecar mode are set.
        BenchmarkerControlContent newControlContent = new BenchmarkerControlContent(benchmarkerControlContent);
        newControlContent.setFontType(fontType);
        newControlContent.setSidecar(sidecar);
        newControlContent.initialize();
        windowConfiguration.setContent(newControlContent);
        return windowConfiguration;
    }

    /**
     * Like the other factories: a tabbed window under the owner id with fixed bounds, whose
     * content gets its font before initialize.
     */
    private static WindowConfiguration createComparisonWindow(String ownerId, WindowGroup windowGroup, boolean detached, Rectangle rectangle, FontType fontType) {
        WindowConfiguration windowConfiguration = WindowsSettingsLabsHelper.createTabbedWindow(BenchmarkerWindows.getClient().getWindowManager().getDesktop(), "Tabbed Window", ownerId, windowGroup, detached);
        windowConfiguration.setBounds(rectangle);
        BenchmarkerComparisonContent benchmarkerComparisonContent = new BenchmarkerComparisonContent();
        benchmarkerComparisonContent.setFontType(fontType);
        benchmarkerComparisonContent.initialize();
        windowConfiguration.setContent(benchmarkerComparisonContent);
        return windowConfiguration;
    }

    /**
     * The contribution type picks which pane this is; open and openSidecarWindow each add one TOP
     * and one BOTTOM contribution window.
     */
    private static WindowConfiguration createContributionWindow(String ownerId, WindowGroup windowGroup, boolean detached, Rectangle rectangle, FontType fontType, BenchmarkerContributionType benchmarkerContributionType) {
        WindowConfiguration windowConfiguration = WindowsSettingsLabsHelper.createTabbedWindow(BenchmarkerWindows.getClient().getWindowManager().getDesktop(), "Tabbed Window", ownerId, windowGroup, detached);
        windowConfiguration.setBounds(rectangle);
        BenchmarkerContributionContent benchmarkerContributionContent = new BenchmarkerContributionContent(benchmarkerContributionType);
        benchmarkerContributionContent.setFontType(fontType);
        benchmarkerContributionContent.initialize();
        windowConfiguration.setContent(benchmarkerContributionContent);
        return windowConfiguration;
    }

    /**
     * Only open calls this, so the sidecar layout has no performance pane.
     */
    private static WindowConfiguration createPerformanceWindow(String ownerId, WindowGroup windowGroup, boolean detached, Rectangle rectangle, FontType fontType) {
        WindowConfiguration windowConfiguration = WindowsSettingsLabsHelper.createTabbedWindow(BenchmarkerWindows.getClient().getWindowManager().getDesktop(), "Tabbed Window", ownerId, windowGroup, detached);
        windowConfiguration.setBounds(rectangle);
        BenchmarkerPerformanceContent benchmarkerPerformanceContent = new BenchmarkerPerformanceContent();
        benchmarkerPerformanceContent.setFontType(fontType);
        benchmarkerPerformanceContent.initialize();
        windowConfiguration.setContent(benchmarkerPerformanceContent);
        return windowConfiguration;
    }

    /**
     * Follows the result to its index, then the index entry, then the security definition and its
     * symbol. A null at any step passes null to ErrorLog.emptyIfNull instead of a symbol.
     */
    public static String getInstrumentName(BenchmarkResult result) {
        boolean bypass = BenchmarkerConfig.flag;
        if (bypass || result != null) {
            BenchmarkerIndex benchmarkerIndex = result.getIndex();
            IndexEntry indexEntry = bypass || benchmarkerIndex == null ? null : benchmarkerIndex.getEntry();
            elrelin.SecDef secDef = bypass || indexEntry == null ? null : indexEntry.getSecDef();
            String symbol = bypass || secDef == null ? null : secDef.getSymbol();
            return ErrorLog.emptyIfNull(symbol);
        }
        return ErrorLog.emptyIfNull(null);
    }
}
