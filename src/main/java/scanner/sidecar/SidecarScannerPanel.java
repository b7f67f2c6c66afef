/*
 * Displays sidecar scanner results as a scroll table, wrapped in a split pane that can show a side
 * panel listing columns. A SidecarScannerHost supplies the owner context and tab frame. The
 * constructor body relies on scrollPane and splitPane already existing, and only createComponents
 * assigns them. It then sets backgrounds, builds the popup menu, places the divider and hooks
 * listeners to the column-header viewport, and onTabClosed undoes those hooks. Templates are
 * loaded, saved, copied and applied through the application-wide feature, and template loading and
 * pending filters are deferred through ErrorLog.invokeLater. Much of the logic branches on the
 * static SidecarScannerFeature.enabled flag.
 */
package scanner.sidecar;

import feature.complex.ComplexTabModel;
import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JViewport;

import jclient.PageModel;
import jclient.WintabUtils;
import jclient.AppContext;
import jclient.SidecarHotkeyContext;

import jcolumn.Column;
import jcolumn.Layout;

import pelbetec.HotkeyMenu;
import pelbetec.selection.Context;

import belvalio.ScannerContent;

import jtable.basic.ScrollTable;

import veldaren.plaf.BaseColumnStyle;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WindowTabContext;
import veldaren.wintab.WintabTabable;
import veldaren.wintab.grid.WintabViewMode;

import jutils.ArString;
import jutils.ErrorLog;

import scanner.Contracts;
import scanner.Instrument;
import scanner.ScanParametersContext;
import scanner.ScanResponse;
import scanner.ScannerTable;
import scanner.AbstractScannerPanel;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.ScannerView;

import trader.action.ConfigAction;
import trader.common.HelpPage;
import trader.common.hotkey.DialogContext;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;
import trader.tab.MultiTabFrame;
import trader.tab.TabPanel;

/**
 * panel pairing a scroll table with a ScannerSplitPane whose side panel lists columns
 */
public class SidecarScannerPanel extends AbstractScannerPanel implements WintabTabable {

    /**
     * Supplies the owner context and tab frame that this panel reports as its own.
     */
    private final SidecarScannerHost host;
    private final int DEFAULT_DIVIDER_LOCATION = 200;

    /**
     * Kept as a single instance so that onTabClosed can remove exactly the listener added in the
     * constructor.
     */
    private final PropertyChangeListener columnHeaderListener = new HeaderChangeListener(this);
    /**
     * Kept as a single instance so updateViewportListeners can detach it from an old viewport and
     * attach it to a new one.
     */
    private final ComponentAdapter viewportListener = new ViewportListener(this);

	private ScrollTable scrollPane;
	private ScannerSplitPane splitPane;
    /**
     * Set by the first flag-off call of updateDividerLocation, so the stored divider location is
     * applied only once.
     */
    private boolean dividerInitialized = false;
    /**
     * Written and read only through the static accessors at the end of the class, for this panel's
     * listener classes.
     */
    private int lastViewportWidth;
    /**
     * set while the last response yielded no contracts, so the message shows until one does
     */
    private boolean contractsMissing;

    public ScannerSplitPane getSplitPane() {
        return splitPane;
    }

    @Override
    public WindowTabContext getOwner() {
        return host.getOwner();
    }

    @Override
    public FontType getFontType() {
        return FontType.MOSAIC_SCANNER;
    }

    @Override
    public ScanParametersContext getContext() {
        return ScanParametersContext.MosaicScanner;
    }

    @Override
    public String getName() {
        return "SCANNER";
    }

    private static SidecarScannerFeature getScannerFeature() {
        return AppContext.getInstance().getSidecarScannerFeature();
    }

    public SidecarScannerPanel(ScannerContent scannercontent, SidecarScannerHost sidecarscannerhost,
                               SidecarScannerContent content, boolean mosaicEnabled, Layout layout) {
        super(scannercontent, HelpPage.DEFAULT, mosaicEnabled, layout);
        // The flag is read once, so every branch of the constructor sees the same value.
        boolean flag = SidecarScannerFeature.enabled;
        boolean complexLayout;
        host = sidecarscannerhost;
        getTableView().setBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));
        getHeaderView().setBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));
        setEmbedded(true);
        setupHotkeys();
        updateDividerLocation();
        // The listener is added after the initial divider location is set, so that initial set is
        // not delivered to it.
        splitPane.getSplitter().addPropertyChangeListener(new DividerLocationListener(this));
        // A null old port means there is nothing to detach yet; only the current column-header
        // viewport is hooked.
        updateViewportListeners(null, scrollPane.getColumnHeader());
        scrollPane.addPropertyChangeListener(columnHeaderListener);

        // with the flag off auto-size does nothing unless the content asks for it; then the
        // contract column is adjusted for a SidecarScannerTable and a SidecarScannerView model is
        // switched to auto-resize, each only when the type matches
        complexLayout = content.isAutoSizeColumns();
        if (!flag) {
            if (!complexLayout) {
                return;
            }
            complexLayout = getTableComponent() instanceof SidecarScannerTable;
        }
        if (!flag) {
            if (complexLayout) {
                ((SidecarScannerTable) getTableComponent()).adjustContractColumnWidth();
            }
            complexLayout = getTableModel() instanceof SidecarScannerView;
        }
        // With the flag on, this cast is reached whenever the content asks for auto-size, without
        // the type checks made on the flag-off path.
        if (complexLayout) {
            ((SidecarScannerView) getTableModel()).setAutoResize(true);
        }
    }

    public SidecarScannerModel getModel() {
        WindowTabContext context = getOwner();

        // With the flag off, an owner that is not a SidecarScannerModel yields null. With the flag
        // on, the owner is cast directly, and any other type throws ClassCastException.
        if (!SidecarScannerFeature.enabled) {
            if (!(context instanceof SidecarScannerModel)) {
                return null;
            }
            context = getOwner();
        }
        return (SidecarScannerModel) context;
    }

    public SidecarScannerContent getContent() {
        SidecarScannerModel model = getModel();
        // With the flag off, a null model from getModel gives a null content instead of a
        // dereference.
        if (!SidecarScannerFeature.enabled) {
            if (model == null) {
                return null;
            }
            model = getModel();
        }
        return model.getContent();
    }

    public boolean isComplexTab() {
        return getOwner() instanceof ComplexTabModel;
    }

    public SidecarScannerContent getComplexContent() {
        // With the flag off, a complex-tab owner supplies its own sidecar content. Otherwise this
        // falls back to the model's content.
        if (!SidecarScannerFeature.enabled) {
            if (getOwner() instanceof ComplexTabModel) {
                return ((ComplexTabModel) getOwner()).getSidecarContent();
            }
        }
        return getContent();
    }

    @Override
    public void onTabClosed(MultiTabFrame frame) {
        super.onTabClosed(frame);

        // Undoes the constructor's hooks in turn: the split pane goes to ErrorLog.dispose, the
        // header listener is removed, and passing a null new port detaches the viewport listener.
        ErrorLog.dispose(splitPane);
        scrollPane.removePropertyChangeListener(columnHeaderListener);
        updateViewportListeners(scrollPane.getColumnHeader(), null);
    }

    private void setupHotkeys() {
        // Builds a popup with a single config action that edits through the host, and attaches it
        // to the table viewport. scrollPane must already exist when this runs.
        HotkeyMenu popup = new HotkeyMenu();
        popup.setThemeKey("Classic");
        popup.add(new ConfigAction(null, new SidecarEditAction(host)));
        this.scrollPane.getViewport().addMouseListener(new PopupMouseListener(this, popup));
    }

    @Override
    protected void createComponents() {
        boolean flag = SidecarScannerFeature.enabled;
        this.scrollPane = new ScrollTable(getTable(), 22, 30);
        this.scrollPane.setBorderVisible(false);
        scrollPane.setBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));
        this.scrollPane.getViewport().setBackground(BaseColumnStyle.getColor("MosaicUIColors.background"));

        // With the flag off, the split pane is always created, but it becomes the center component
        // only under complex-layout preferences. Otherwise the scroll pane is placed directly.
        // With the flag on, no split pane is created here.
        if (!flag) {
            splitPane = jclient.ComponentFactory.INSTANCE.createScannerSplitPane(this.scrollPane, hostContext);
            if (getScanner().getPreferences().isComplexLayout()) {
                getMainPanel().add(splitPane.getComponent(), "Center");
                if (flag) {
                    getMainPanel().add(this.scrollPane, "Center");
                }
            } else {
                getMainPanel().add(this.scrollPane, "Center");
            }
        } else {
            getMainPanel().add(this.scrollPane, "Center");
        }

        registerScrollPane(this.scrollPane);
        this.tabPanel = new TabPanel(this, new BorderLayout());
        // BorderFactory.createEmptyBorder takes top, left, bottom, right, so this is a 10-pixel
        // gap above the main panel only.
        this.tabPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        this.tabPanel.add(getMainPanel(), "Center");
    }

    @Override
    protected void attachFrame(MultiTabFrame tabframe, boolean flag) {
        // Attaching to a frame only retries the divider placement. With the flag off, that does
        // nothing after the first call.
        updateDividerLocation();
    }

    private void updateDividerLocation() {
        boolean flag = SidecarScannerFeature.enabled;

        // Only the flag-on path uses this value: 0 while no flag-off initialization has happened,
        // 1 after.
        int newLocation = dividerInitialized ? 1 : 0;

        // With the flag off, the content's stored location is applied once. A stored 0 becomes
        // 200, while a stored 350 is used as is.
        if (!flag) {
            if (dividerInitialized) {
                return;
            }

            dividerInitialized = true;
            newLocation = getScannerContent().getDividerLocation();
            if (newLocation == 0) {
                newLocation = 200;
            }
        }
        splitPane.getSplitter().setDividerLocation(newLocation);
    }

    public void onUpdateCompleted() {
        // The split pane is refreshed before the host is told that the update completed.
        splitPane.refresh();
        host.onUpdateCompleted();
    }

    @Override
    public Contracts processResponse(ScanResponse scanresponse) {
        Contracts contracts = super.processResponse(scanresponse);

        // with the flag off a null result marks the panel as having no contracts, and a later
        // non-null response clears the mark
        if (!SidecarScannerFeature.enabled) {
            contractsMissing = contracts == null;
        }
        return contracts;
    }

    public String getContractsMessage() {
        // Returns the no-contracts label while contractsMissing is set, and null otherwise.
        if (contractsMissing) {
            return TimeTagLabels.NO_CONTRACTS.text();
        } else {
            return null;
        }
    }

    public void updateColumns(Column column, List<Column> list) {
        boolean flag = SidecarScannerFeature.enabled;
        boolean sidePanelVisible;
        if (!flag) {
            // With the flag off and the column list disabled in preferences, the list is dropped.
            // The split pane and the view below then both receive null.
            if (!getScanner().getPreferences().isColumnListEnabled()) {
                list = null;
            }
            splitPane.setColumns(column, list);
        }
        ScannerSplitPane scannerSplitPane = splitPane;
        // A selected column always shows the side panel. With no selection and the flag off, the
        // panel shows only when the list is not empty; for example, three columns give isEmpty
        // false, so visible is true. With the flag on, the isEmpty result is used without
        // inverting it.
        if (column == null) {
            sidePanelVisible = ErrorLog.isEmpty(list);
            if (!flag) {
                sidePanelVisible = sidePanelVisible ? false : true;
            }
        } else {
            sidePanelVisible = true;
        }
        scannerSplitPane.setSidePanelVisible(sidePanelVisible);
        ((SidecarScannerView) getScannerView()).setSelectedColumn(column);
        ((SidecarScannerView) getScannerView()).setColumnList(list);
    }

    @Override
    protected ScannerView createLayout(Layout layout) {
        ScannerContent scannercontent = getScannerContent();
        // With the flag off and no scanner content, a view is built without the index-column step.
        if (!SidecarScannerFeature.enabled) {
            if (scannercontent == null) {
                return new SidecarScannerView(layout, this);
            }
            scannercontent = getScannerContent();
        }
        // For index instruments, the layout switches to index columns before the view is built on
        // it.
        if (scannercontent.getInstrument() == Instrument.INDEX) {
            layout.applyIndexColumns();
        }
        return new SidecarScannerView(layout, this);
    }

    @Override
    protected ScannerTable createTable(PageModel pagemodel) {
        return new SidecarScannerTable(pagemodel, this);
    }

    @Override
    public SidecarHotkeyContext getHotkeyContext() {
        // A new context is built on each call from the scanner's owner frame, its group id, the
        // config and this panel.
        return new SidecarHotkeyContext(getScanner().getOwnerFrame(), getScanner().getGroupSettings().getGroupId(), getConfig(),
                Context.SIDECAR_SCANNER, this);
    }

    @Override
    public void setActive(boolean flag) {
        // Read-only is first cleared and then set from this panel's config, so the order settings
        // match this panel before the superclass activates it.
        getAppContext().getOrderContext().getOrderSettings().setReadOnly(false);
        getAppContext().getOrderContext().getOrderSettings().setReadOnly(getConfig().isReadOnly());
        super.setActive(flag);
    }

    @Override
    protected DialogContext createHotkeyHandler() {
        return new SidecarDialogContext(this, OrderSource.SIDECAR_SCANNER, this);
    }

    @Override
    public void onTabableReady() {
        // The frame is positioned before it is made visible and brought to the front.
        WintabUtils.positionFrame(getTabFrame());
        MultiTabFrame multitabframe = getTabFrame();
        multitabframe.setVisible(true);
        multitabframe.toFront();
    }

    @Override
    public void onWindowEvent(WindowEvent windowevent) {
        super.onWindowEvent(windowevent);
        // Every window event, after the superclass handles it, queues a TemplateLoadTask to run
        // later instead of loading during the event.
        ErrorLog.invokeLater(new TemplateLoadTask(this));
    }

    public void applyTemplateFilters() {
        SidecarScannerContent content = getContent();
        // With the flag off, a missing content means nothing happens. Otherwise, only a content
        // with a pending filter apply queues ApplyPendingFiltersTask.
        if (!SidecarScannerFeature.enabled) {
            if (content == null) {
                return;
            }
            content = getContent();
        }
        if (content.isFilterApplyPending()) {
            ErrorLog.invokeLater(new ApplyPendingFiltersTask(this));
        }
    }

    private void loadTemplate(int id) {
        boolean flag = SidecarScannerFeature.enabled;
        // With the flag off, nothing happens once hasSplitPaneLoaded is true or the feature is
        // unsupported. With the flag on, hasSplitPaneLoaded alone decides.
        boolean check = hasSplitPaneLoaded();
        if (!flag) {
            if (check) {
                return;
            }
            check = SidecarScannerFeature.isSupported();
        }
        if (check) {
            SidecarScannerTemplate template;
            template = AppContext.getInstance().getSidecarScannerFeature().getTemplates().getTemplate(Integer.valueOf(id), true);
            SidecarScannerTemplate target = template;
            // a missing template is created and saved first
            if (flag || target == null) {
                // With the flag off, a missing template is replaced by a new one that carries this
                // id, is marked auto-created and is saved, and loading stops there. With the flag
                // on, the fetched template itself is marked and saved, and loading goes on.
                if (!flag) {
                    target = new SidecarScannerTemplate();
                }
                SidecarScannerTemplate saved = target;
                saved.setId(Integer.valueOf(id));
                saved.setAutoCreated(true);
                AppContext.getInstance().getSidecarScannerFeature().getTemplates().saveTemplate(saved, null);
                if (!flag) {
                    return;
                }
            }

            // The new content takes over the link group of the content it replaces.
            if (getOwner() instanceof SidecarScannerModel) {
                SidecarScannerContent sidecarscannercontent =
                        AppContext.getInstance().getSidecarScannerFeature().createContent(template);
                sidecarscannercontent.setLinkGroup(getModel().getContent().getLinkGroup());
                getModel().setContent(sidecarscannercontent);
                if (!flag) {
                    return;
                }
            }
            // Reached when the owner is not a SidecarScannerModel, or, with the flag on, after the
            // content is replaced.
            ErrorLog.warn("should not come here");
        }
    }


    @Override
    public MultiTabFrame getTabFrame() {
        return host.getTabFrame();
    }


    private void updateViewportListeners(JViewport oldport, JViewport newport) {
        boolean flag = SidecarScannerFeature.enabled;
        JViewport viewport = oldport;
        // With the flag off, the listener moves from the old viewport to the new one, and each
        // side is skipped when null. This serves setup (null, port), teardown (port, null) and
        // header swaps alike. The split pane then relays out if it exists.
        if (!flag) {
            if (viewport != null) {
                oldport.removeComponentListener(viewportListener);
            }
            viewport = newport;
        }
        if (!flag) {
            if (viewport != null) {
                viewport = newport;
                viewport.addComponentListener(viewportListener);
            }
        } else {
            viewport.addComponentListener(viewportListener);
        }
        ScannerSplitPane scannerSplitPane = splitPane;
        if (!flag) {
            if (scannerSplitPane == null) {
                return;
            }
            scannerSplitPane = splitPane;
        }
        scannerSplitPane.updateLayout();
    }

    void applyTemplate(SidecarScannerTemplate template) {
        boolean flag = SidecarScannerFeature.enabled;
        SidecarScannerTemplate target = template;
        // With the flag off, a user template is saved under this panel and nothing more. A
        // predefined one is left alone: a copy is saved, opened in the tab frame and made the
        // owner's content.
        if (!flag) {
            if (!target.isPredefined()) {
                AppContext.getInstance().getSidecarScannerFeature().getTemplates().saveTemplate(template, this);
                return;
            }
            target = getScannerFeature().getTemplates().copyTemplate(template);
        }
        SidecarScannerTemplate newtemplate = target;
        SidecarScannerFeature service = getScannerFeature();
        service.getTemplates().saveTemplate(newtemplate, this);
        // Opening comes before setting the content. Both casts need the owner to be a
        // SidecarScannerModel.
        getScannerFeature().openTemplate(getTabFrame(), (SidecarScannerModel) getOwner(), newtemplate);
        ((SidecarScannerModel) getOwner()).setContent(getScannerFeature().createContent(newtemplate));
        if (flag) {
            AppContext.getInstance().getSidecarScannerFeature().getTemplates().saveTemplate(template, this);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        applyTemplateFilters();
    }

    @Override
    protected void removeSelectedFilters() {
        boolean flag = SidecarScannerFeature.enabled;
        SidecarScannerContent scannercontent = getContent();
        // With the flag off, this stops on read-only content, on a template with no filter
        // selection, on an unrestricted filter, or on an unsupported feature.
        if (!flag) {
            if (scannercontent.isReadOnly()) {
                return;
            }
            scannercontent = getContent();
        }
        SidecarScannerTemplate sidecarscannertemplate = scannercontent.getTemplate();
        boolean check = sidecarscannertemplate.hasFilterSelection();
        if (!flag) {
            if (!check) {
                return;
            }
            check = sidecarscannertemplate.isFilterRestricted();
        }
        if (!flag) {
            if (!check) {
                return;
            }
            check = SidecarScannerFeature.isSupported();
        }
        if (check) {
            ArString arraystring;
            arraystring = AppContext.getInstance().getSidecarScannerFeature().getFilterCatalog().getAvailableValues(sidecarscannertemplate);
            ArString arraystring1 = sidecarscannertemplate.getSelectedValues();
            // The stale values are those selected but no longer offered by the filter catalog. For
            // example, selected {A,B,C} with available {A,B} gives {C}.
            ArString arraystring2 = arraystring1.minus(arraystring);
            int i = arraystring2.size();
            // With the flag off, i becomes 1 only when the single stale value is "ALL", and that
            // case keeps the selection unchanged.
            if (!flag) {
                if (i != 1) {
                    i = 0;
                } else {
                    i = arraystring2.contains("ALL") ? 1 : 0;
                }
                if (!flag) {
                    if (i != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                }
            }
            int j = i;
            // With the flag off, this also stops when nothing is stale. In the {C} example, the
            // saved selection becomes {A,B}.
            if (!flag) {
                if (j != 0) {
                    return;
                }
                j = arraystring2.isEmpty() ? 1 : 0;
            }
            if (j != 0) {
                return;
            }
            // A copy of the selection is edited, not the list returned by getSelectedValues, and
            // then set back before the save.
            ArString arraystring3 = arraystring1.copy();
            arraystring3.removeAll(arraystring2);
            sidecarscannertemplate.setSelectedValues(arraystring3);
            AppContext.getInstance().getSidecarScannerFeature().getTemplates().saveTemplate(sidecarscannertemplate, this);
        }
    }

    @Override
    public Component getComponent() {
        return getTableView();
    }

    @Override
    public ComponentLayout getLayout() {
        return ComponentLayout.NO_OP;
    }

    @Override
    public Component getMultiTab() {
        // The multi-tab component is the host's tab frame.
        return getTabFrame();
    }

    @Override
    public void onComponentChanged(Component component) {

    }

    @Override
    public void onViewModeChanged(WintabViewMode wintabviewmode) {

    }

    // accessors used by the listener classes of this panel
    static void updateViewportListeners(SidecarScannerPanel panel, JViewport oldport, JViewport newport) {
        panel.updateViewportListeners(oldport, newport);
    }

    static ScannerSplitPane getSplitPane(SidecarScannerPanel panel) {
        return panel.splitPane;
    }

    static int getLastViewportWidth(SidecarScannerPanel panel) {
        return panel.lastViewportWidth;
    }

    /**
     * Returns the stored width so a caller can assign and use it in one expression.
     */
    static int setLastViewportWidth(SidecarScannerPanel panel, int width) {
        panel.lastViewportWidth = width;
        return width;
    }

    static void loadTemplate(SidecarScannerPanel panel, int id) {
        panel.loadTemplate(id);
    }

}
