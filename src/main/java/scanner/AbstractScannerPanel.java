package scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import feature.font.FontType;

import jclient.AppContext;
import jclient.PageModel;

import jcolumn.Layout;

import belvalio.ScannerContent;

import jtable.basic.ScrollTable;

import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WindowTabContext;
import veldaren.wintab.grid.WintabViewMode;

import trader.common.HelpPage;
import trader.common.hotkey.DialogContext;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;
import trader.tab.MultiTabFrame;
import trader.tab.TabPanel;

/**
 * The base of a scanner panel: the scan that runs its content, the scanner view and table that
 * show the results, and the main panel that holds them. The constructor builds the view from the
 * layout, then the table, then lets the subclass create its components.
 */
public abstract class AbstractScannerPanel {
    /** The content of the scanner, as the parts of the panel see it. */
    protected final ScannerContent hostContext;

    protected TabPanel tabPanel;

    private final HelpPage m_helpPage;

    private final ScannerView m_view;

    private final ScannerTable m_table;

    private final JPanel m_mainPanel = new JPanel(new BorderLayout());

    private final List<ScrollTable> m_scrollPanes = new ArrayList<ScrollTable>();

    private final Scanner m_scanner;

    private MultiTabFrame m_frame;

    private boolean m_loaded;

    protected AbstractScannerPanel(ScannerContent content, HelpPage helpPage, boolean complexLayout, Layout layout) {
        hostContext = content;
        m_helpPage = helpPage;
        m_scanner = new Scanner(this, new ScannerPreferences(complexLayout, true));
        m_view = createLayout(layout);
        m_view.setScanState(m_scanner);
        m_table = createTable(m_view);
        createComponents();
    }

    /** Puts the panel's components into the main panel. */
    protected abstract void createComponents();

    /** The scanner view of the results, built on the layout. */
    protected abstract ScannerView createLayout(Layout layout);

    protected ScannerTable createTable(PageModel model) {
        return new ScannerTable(model);
    }

    /** The hotkey handler of the panel's table. */
    protected abstract DialogContext createHotkeyHandler();

    /** The handler that hotkeys pressed over the panel act through. */
    public abstract HotkeyHandler getHotkeyContext();

    /** The context of the window tab that holds the panel. */
    public abstract WindowTabContext getOwner();

    public ScannerContent getScannerContent() {
        return hostContext;
    }

    public Scanner getScanner() {
        return m_scanner;
    }

    public HelpPage getHelpPage() {
        return m_helpPage;
    }

    public ScannerView getScannerView() {
        return m_view;
    }

    public PageModel getTableModel() {
        return m_view;
    }

    /** The page model that the table shows, as getTableModel. */
    public PageModel getPageModel() {
        return getTableModel();
    }

    public ScannerTable getTable() {
        return m_table;
    }

    /** The table of the page, as getTable. */
    public ScannerTable table() {
        return getTable();
    }

    public Component getTableComponent() {
        return m_table;
    }

    public Component getTableView() {
        return m_table;
    }

    public Component getHeaderView() {
        return m_table.getTableHeader();
    }

    /** The panel of the tab that shows this panel, made by the subclass's components. */
    public TabPanel getTabPanel() {
        return tabPanel;
    }

    public JPanel getMainPanel() {
        return m_mainPanel;
    }

    public Component getComponent() {
        return tabPanel != null ? tabPanel : m_mainPanel;
    }

    /** An embedded panel is shown inside another tool's window rather than on its own. */
    public void setEmbedded(boolean embedded) {
        m_view.setStandalone(!embedded);
    }

    /** The scroll pane shows the panel's rows; the page model scrolls and sizes through it. */
    protected void registerScrollPane(ScrollTable scrollPane) {
        m_scrollPanes.add(scrollPane);
        m_view.setComponent(scrollPane);
    }

    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** The trader configuration of the owner, or null while the panel has no owner. */
    public TraderConfig getConfig() {
        WindowTabContext owner = getOwner();
        return owner == null ? null : owner.getTraderConfig();
    }

    public FontType getFontType() {
        return FontType.MOSAIC;
    }

    public ScanParametersContext getContext() {
        return ScanParametersContext.Default;
    }

    public abstract String getName();

    public ComponentLayout getLayout() {
        return ComponentLayout.NO_OP;
    }

    public MultiTabFrame getTabFrame() {
        return m_frame;
    }

    public Component getMultiTab() {
        return getTabFrame();
    }

    protected void attachFrame(MultiTabFrame frame, boolean changeWorkspace) {
        m_frame = frame;
    }

    /** True once the first scan result has been shown. */
    protected boolean hasSplitPaneLoaded() {
        return m_loaded;
    }

    /**
     * Shows the contracts of a scan result. A result without contracts gives null and leaves the
     * rows empty.
     */
    public Contracts processResponse(ScanResponse response) {
        m_loaded = true;
        Contracts contracts = response.getContracts();
        if (contracts == null || contracts.isEmpty()) {
            m_view.setContracts(Contracts.EMPTY);
            return null;
        }
        m_view.setContracts(contracts);
        return contracts;
    }

    /** Starts the scan the first time the panel is shown. */
    public void onShow() {
        if (m_scanner.getRequestId() < 0) {
            m_scanner.subscribe();
        }
    }

    /** Drops the filter values that no longer apply; a panel without filters has none. */
    protected void removeSelectedFilters() {
    }

    public void setActive(boolean active) {
        m_view.setActive(active);
    }

    public void onTabableReady() {
        if (tabPanel != null) {
            tabPanel.onTabableReady();
        }
    }

    /** Activating the window activates the panel, and deactivating it does the opposite. */
    public void onWindowEvent(WindowEvent event) {
        if (event.getID() == WindowEvent.WINDOW_ACTIVATED) {
            setActive(true);
        } else if (event.getID() == WindowEvent.WINDOW_DEACTIVATED) {
            setActive(false);
        }
    }

    public void onComponentChanged(Component component) {
    }

    public void onViewModeChanged(WintabViewMode mode) {
    }

    /** Stops the scan and releases the rows and the tab panel. */
    public void onTabClosed(MultiTabFrame frame) {
        m_scanner.destroy();
        m_view.destroy();
        if (tabPanel != null) {
            tabPanel.destroy();
        }
        m_frame = null;
    }
}
