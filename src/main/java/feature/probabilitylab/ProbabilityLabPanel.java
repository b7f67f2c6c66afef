/*
 * Holds the probability lab expiry table in a pane with frozen columns, and a toolbar with the
 * basis filter bar and a selection toggle, and keeps them in step with the current model.
 * handlePayloadEvent is the entry for outside events: it clears the selection, inserts or
 * re-points a spread row sent by the spread builder, and applies built spreads. refreshRows turns
 * model updates into table rows and selects the first row. The constructor registers a font
 * listener, and destroy removes it and also detaches the model listener and the controls. Static
 * accessors at the end expose private members to other classes of the package.
 */
package feature.probabilitylab;

import feature.event.Payload;
import feature.event.PayloadListener;
import feature.font.FontType;
import feature.probabilitylab.model.Expiry;
import feature.probabilitylab.model.ExpiryType;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbabilityDataSet;
import feature.probabilitylab.model.ProbabilityLabModel;
import feature.probabilitylab.model.UpdateEvent;
import feature.spreadbuilder.SpreadBuilderEvent;
import feature.spreadscanner.SpreadEvent;
import feature.spreadscanner.SpreadRow;
import feature.spreadscanner.filter.BasisFilterBar;
import feature.spreadscanner.filter.ProbBasisFilterPanel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.Client;
import jclient.ClientContext;
import jclient.Contract;
import jclient.ContractRow;
import jclient.FontChangeListener;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.Layouts;

import cybezo.settings.ChartWindowConfig;

import pelbetec.selection.Context;

import veldaren.LabelFactory;
import veldaren.frozentable.FrozenTableLocation;
import veldaren.frozentable.FrozenTablePane;
import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.plaf.LafColors;
import veldaren.wintab.TabMenu;
import veldaren.wintab.TabPanel;
import veldaren.wintab.UpdateListener;

import trader.common.Gui;
import trader.common.HelpPage;
import trader.common.TabType;
import trader.common.TabTypes;
import trader.common.tag.Texts;
import trader.tab.TabFrame;

/**
 * Tab panel listing probability lab expiry rows. It swaps its model on SelectorTabPayload payloads
 * and rebuilds rows from the model's update events.
 */
public class ProbabilityLabPanel extends TabPanel implements PayloadListener {

    /**
     * Text and background colors that createLayout applies to the layout and to each of its
     * columns.
     */
    private static final Color WHITE =
            Color.WHITE;
    private static final Color BLACK =
            Color.BLACK;

    private final JPanel container =
            new JPanel(new BorderLayout());

    /**
     * Null until the first SelectorTabPayload arrives; replaced only when a payload carries a
     * different model.
     */
    private ProbabilityLabModel model;
    /**
     * Comes from the same payload as the model; it is pointed back at this panel and unlinked in
     * destroy.
     */
    public ExpiryViewControls controller;

    private final UpdateListener modelListener;
    private final ProbabilityLabTable tableModel;
    private final ProbabilityLabSelectorTable selectorTable;
    private final BasisFilterBar filterPanel;
    private final JPanel toolbar;
    /**
     * Posted with invokeLater after an update that resets the cache, so the reload runs on the
     * event thread after the current event has finished.
     */
    private final Runnable updateTask =
            new RowsReloadTask(this);

    private final ActionListener filterListener =
            new BasisFilterListener(this);
    private final TabMenu menuHandler =
            new PanelMenu(this);

    /**
     * Hidden until setToggleVisible shows it; its checked state is copied into each new model
     * before the listener is attached.
     */
    private final JCheckBox toggleBox =
            Texts.TOGGLE_CHECKBOX.createCheckBox();
    private final JPanel togglePanel;

    private final FontChangeListener configListener =
            new FontListener(this);

    private ChartWindowConfig chartConfig() {
        return Client.instance().getUserSettings().getChartSettings().getWindowConfig();
    }

    @Override
    public String getTitle() {
        return Texts.PROBABILITY_LAB_TITLE.getText();
    }

    @Override
    public HelpPage getHelpPage() {
        return HelpPage.PROBABILITY_LAB;
    }

    protected ProbabilityLabModel getModel() {
        return this.model;
    }

    protected ProbabilityLabTable getTableModel() {
        return this.tableModel;
    }

    /** The table that builds and shows the panel's rows. */
    public ProbabilityLabTableBase getTable() {
        return this.tableModel;
    }

    /** The lab's session that the panel's rows are calculated in: the panel's model. */
    public PdfSessionState getSessionState() {
        return this.model;
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    private ProbabilityLabContext getContent() {
        return (ProbabilityLabContext) getTabable();
    }

    public ProbabilityLabPanel(ProbabilityLabContext content) {
        super(content);
        // The selector table is taken from the table model and handed back to it before being
        // wrapped in the frozen pane. The container, the pane and the table all use the chart
        // color scheme's background, so the three layers match.
        tableModel = new ProbabilityLabTable(this);

        selectorTable = (ProbabilityLabSelectorTable) tableModel.getTable();
        filterPanel =
                new BasisFilterBar(
                        filterListener,
                        this.getBasisFilterType());

        toolbar = new JPanel();

        toolbar.setLayout(new BoxLayout(toolbar, BoxLayout.X_AXIS));
        toolbar.setBackground(LafColors.getBladeBackground());


        tableModel.setTable(selectorTable);
        FrozenTablePane fts = new FrozenTablePane(selectorTable);
        container.add(fts);
        container.setBackground(chartConfig().getColorScheme().getBackground().getColor());
        fts.setBackgroundColor(chartConfig().getColorScheme().getBackground().getColor());
        selectorTable.setBackground(chartConfig().getColorScheme().getBackground().getColor());
        this.setMainComponent(this.container);

        this.toggleBox.setOpaque(false);
        this.toggleBox.setVisible(false);
        this.toggleBox.setToolTipText(Texts.TOGGLE_TOOLTIP.getText());
        this.toggleBox.setForeground(UIManager.getColor("RootPane.bladeForeground"));
        this.toggleBox.addActionListener(
                new SelectionToggleListener(this));

        this.togglePanel = new JPanel();
        this.togglePanel.setLayout(new BoxLayout(this.togglePanel, BoxLayout.X_AXIS));
        this.togglePanel.setBackground(LafColors.getBladeBackground());

        this.modelListener = new ModelListener(this);

        this.toolbar.add(this.filterPanel);
        this.toolbar.add(Box.createHorizontalStrut(30));
        this.toolbar.add(this.togglePanel);

        // Fonts are applied once here; configListener stays registered with the font notifier
        // until destroy removes it.
        this.applyFonts(
                this.getFontType().font(),
                this.getFontType().biggerFont());

        Client.instance().getFontNotifier().addListener(
                this.getFontType(), this.configListener);
    }

    /**
     * Reads the basis from the tab's selector config and falls back to MY_FORECAST when there is
     * no config; the filter bar is created with this value.
     */
    public ProbBasisFilterPanel.ProbBasisFilterType getBasisFilterType() {

        ProbabilityLabSelectorConfig probLabSelectorConfig =
                (ProbabilityLabSelectorConfig) this.getTabable().getConfig();

        if (ProbLabController.flag
                || probLabSelectorConfig != null) {
            return probLabSelectorConfig.getBasisType();
        }

        return ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST;

    }

    /** The basis that the panel's rows are scanned with. */
    public ProbBasisFilterPanel.ProbBasisFilterType getProbBasisFilterType() {
        return getBasisFilterType();
    }

    /**
     * Stores the filter bar's current choice in the config, so later calls to getBasisFilterType
     * return it, and then notifies the selector table.
     */
    private void onProbBasisSelected() {

        ProbabilityLabSelectorConfig probLabSelectorConfig =
                (ProbabilityLabSelectorConfig) this.getTabable().getConfig();

        if (!ProbLabController.flag) {
            if (probLabSelectorConfig != null) {
                probLabSelectorConfig.setBasisType(
                        this.filterPanel.getSelectedType());
            }

            this.selectorTable.onProbBasisSelected();
        }
    }

    @Override
    public void setTabActive(boolean selected) {
        super.setTabActive(selected);
        // The table model's active state follows the tab's.
        this.tableModel.setActive(selected);
    }

    @Override
    public void handlePayloadEvent(Payload event) {

        if (ProbLabController.flag
                || event instanceof SelectorTabPayload) {
            SelectorTabPayload tabPayload = (SelectorTabPayload) event;

            // The listener moves from the old model to the new one, so the old model no longer
            // notifies this panel; handing in the same model again changes nothing.
            if (ProbLabController.flag
                    || this.model != tabPayload.getModel()) {
                if (ProbLabController.flag
                        || this.model != null) {
                    this.model.removeListener(this.modelListener);
                }

                this.model = tabPayload.getModel();
                this.controller = tabPayload.getControls();

                if (ProbLabController.flag
                        || this.controller != null) {
                    this.controller.setPanel(this);
                }

                if (ProbLabController.flag
                        || this.model != null) {
                    // The new model gets the checkbox state before the listener is added.
                    this.model.setToggleSelected(this.toggleBox.isSelected());
                    this.model.addListener(this.modelListener);
                }
            }
        } else if (ProbLabController.flag
                || event instanceof EmptyEventSource) {
            // Clears every selection: the data set's selected row is collapsed, deselected and
            // replaced by ProbLabView.EMPTY, then each ProbLabView row and the table's selection
            // are cleared and the table is redrawn.
            ProbLabView selectedRow =
                    this.model.getDataSet().getSelectedRow();

            if (selectedRow != null) {
                selectedRow.setExpanded(false);
                selectedRow.setSelected(false);
                this.model.getDataSet().setSelectedRow(ProbLabView.EMPTY);
            }

            for (ClientContext row : this.tableModel.getRows()) {
                if (row instanceof ProbLabView) {
                    ((ProbLabView) row).setSelected(false);
                }
                if (ProbLabController.flag) {
                    break;
                }
            }

            this.selectorTable.getSelectionModel().clearSelection();
            this.tableModel.fireTableDataChanged();
        } else if (ProbLabController.flag
                || event instanceof SpreadEvent) {
            SpreadEvent expiryRowEvent =
                    (SpreadEvent) event;

            // Only spread events that come from the spread builder are applied.
            if (ProbLabController.flag
                    || expiryRowEvent.getContext() == Context.SPREAD_BUILDER) {
                ProbLabView expiryRow =
                        (ProbLabView) this.tableModel.findRow(new ExpiryRowFilter(expiryRowEvent));
                ProbLabView probDataRow =
                        this.model.getDataSet().getSelectedRow();
                // No row holds the event's spread. If the selected row has a parent, it is
                // re-pointed at the new contract and spread. If not, and the event names a parent,
                // a new CUSTOM child row with the parent's expiry bounds is added. The row that
                // results is then selected in the table and in the data set.
                if (expiryRow == null) {
                    if (probDataRow.hasParentRow()) {
                        ProbLabView parentRow = probDataRow.getParentRow();
                        probDataRow.setContract(expiryRowEvent.getContract());
                        probDataRow.getExpiry().setContract(expiryRowEvent.getContract());
                        probDataRow.setParentRow(parentRow);
                        probDataRow.setSpread(expiryRowEvent.getSpread());
                        probDataRow.refresh();
                    } else if (expiryRowEvent.getParentRow() != null) {
                        ProbLabView parentRow = (ProbLabView) expiryRowEvent.getParentRow();
                        probDataRow = ProbLabView.create(
                                this,
                                new Expiry(
                                        expiryRowEvent.getContract(),
                                        expiryRowEvent.getSpread(),
                                        ExpiryType.CUSTOM,
                                        parentRow.getExpiry().getLowerBound(),
                                        parentRow.getExpiry().getUpperBound()),
                                parentRow);
                        probDataRow.setSpread(expiryRowEvent.getSpread());
                        this.tableModel.addRow(probDataRow);
                        this.tableModel.registerRow(probDataRow);
                    }
                    this.tableModel.fireTableDataChanged();
                    this.tableModel.indexOf(probDataRow);
                    // The index is read after fireTableDataChanged, so a row that was just added
                    // is counted.
                    int row = this.tableModel.indexOf(probDataRow);
                    this.selectorTable.getSelectionModel().setSelectionInterval(row, row);
                    probDataRow.setSelected(true);
                    this.model.getDataSet().setSelectedRow(probDataRow);
                    this.tableModel.refresh();
                } else if (expiryRow != probDataRow
                        && probDataRow.hasParentRow()) {
                    // Another row already holds this spread, so the selected child row is removed
                    // and destroyed, its parent is marked selected, and the matching row is
                    // selected instead.
                    ProbLabView parentRow = probDataRow.getParentRow();
                    this.getTableModel().removeRow(probDataRow);
                    probDataRow.destroy();
                    parentRow.setSelected(true);
                    this.getTableModel().selectRow((SpreadRow) expiryRow);
                }
            }
        } else if (ProbLabController.flag
                || event instanceof SpreadBuilderEvent) {
            SpreadBuilderEvent newRowEvent =
                    (SpreadBuilderEvent) event;
            // Spreads built in the spread builder are passed to the table model.
            this.tableModel.applySpread(newRowEvent.getSpread());
        }
    }

    private void refreshRows(UpdateEvent switchEvent) {
        // With no model there is no data set, and the update is ignored.
        ProbabilityDataSet probLabDataSet =
                (!ProbLabController.flag && this.model == null)
                        ? null
                        : this.model.getDataSet();

        if (probLabDataSet != null) {
            // An update type that resets the cache empties the table now and queues updateTask on
            // the event thread; the switch below still runs for the same event.
            if (switchEvent.getType().resetCache()) {
                this.tableModel.clear();
                SwingUtilities.invokeLater(this.updateTask);
            }

            // ModelChangeCaseTable maps each update type to a case number; only case 1 rebuilds
            // rows, and every other type does nothing more here.
            switch (ModelChangeCaseTable.caseByType[switchEvent.getType().ordinal()]) {
                case 1:
                    Expiry[] updates =
                            probLabDataSet.getExpiries();

                    // A placeholder expiry list clears the table and makes a row built from its
                    // first entry, with no panel and no parent, the data set's selection.
                    if (updates == Expiry.NO_EXPIRIES
                            || updates == Expiry.UNAVAILABLE
                            || Expiry.isPlaceholder(updates)) {
                        this.tableModel.clear();
                        probLabDataSet.setSelectedRow(
                                ProbLabView.create(
                                        null,
                                        updates[0],
                                        null));
                    } else {
                        for (Expiry expiry : updates) {
                            // Expiries that already have a row, or that have no contract, are
                            // skipped, so repeated updates add only new rows.
                            if (this.tableModel.findRow(new ExpiryRowFilter(expiry)) == null
                                    && !Contract.isEmpty(expiry.getContract())) {
                                ProbLabView newExpiry =
                                        ProbLabView.create(this, expiry);
                                this.tableModel.addRow(newExpiry);
                                this.tableModel.registerRow(newExpiry);
                            }
                            if (ProbLabController.flag) {
                                break;
                            }
                        }
                        this.tableModel.sortRows();
                    }
                    // The first row after sorting is selected, expanded and made the data set's
                    // selection. After a placeholder clear the table is empty, so the placeholder
                    // row stays selected.
                    if (this.tableModel.getRowCount() >= 1) {
                        ProbLabView expiryRow =
                                (ProbLabView) this.tableModel.getRow(0);
                        expiryRow.setSelected(true);
                        expiryRow.setExpanded(true);
                        this.selectorTable.getSelectionModel().setSelectionInterval(0, 0);
                        probLabDataSet.setSelectedRow(expiryRow);
                    }
                    this.tableModel.refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTabableReady() {
        // Once the tab is ready, the toggle is synced to the controls and the toolbar is installed
        // in the tab frame.
        super.onTabableReady();
        this.syncToggle();
        this.getTabFrame().setToolbar(this.toolbar);
    }

    private void syncToggle() {
        // Without controls the toggle is hidden; otherwise it is shown only when the controls'
        // toggle box is checked.
        boolean value = !ProbLabController.flag && this.controller == null
                ? false
                : this.controller.getToggleBox().isSelected();
        this.setToggleVisible(value);
    }

    public void setToggleVisible(boolean visible) {
        // Does nothing when the client's features are not available. Showing adds the checkbox row
        // only while the box is hidden, so repeated calls don't add it twice; hiding empties the
        // panel. Both paths end in syncCheckbox.
        if (!ProbLabController.flag
                && !this.getClient().getFeatures().isAvailable()) {
            return;
        }
        if (ProbLabController.flag
                || visible) {
            if (ProbLabController.flag
                    || !this.toggleBox.isVisible()) {
                this.togglePanel.add(Gui.horizontalBox(0, new Component[]{
                        this.toggleBox,
                        Gui.horizontalGap(),
                        LabelFactory.create(Texts.TOGGLE_TOOLTIP.getText())
                }));
                this.togglePanel.setVisible(true);
                this.toggleBox.setVisible(true);
                if (ProbLabController.flag) {
                    this.syncCheckbox();
                    return;
                }
            }
        } else if (ProbLabController.flag
                || this.toggleBox.isVisible()) {
            this.togglePanel.removeAll();
            this.togglePanel.setVisible(false);
            this.toggleBox.setVisible(false);
        }

        this.syncCheckbox();
    }

    private void syncCheckbox() {

        // A stored toggle value wins. When none is stored and the box is visible, it defaults to
        // true. A hidden box with nothing stored stays unchecked, because null is not
        // Boolean.TRUE.
        Boolean toggled =
                this.getContent().getOrMakeContent().getToggleSelected();

        if (ProbLabController.flag
                || toggled == null) {
            if (ProbLabController.flag
                    || this.toggleBox.isVisible()) {
                this.getContent().getOrMakeContent().setToggleSelected(true);
            }

            toggled =
                    this.getContent().getOrMakeContent().getToggleSelected();
        }

        boolean value = toggled == Boolean.TRUE;
        this.toggleBox.setSelected(value);

        if (ProbLabController.flag
                || this.model != null) {
            // The model gets the same value as the checkbox.
            this.model.setToggleSelected(value);
        }
    }

    private void refreshSelection() {
        // Refreshes each ProbLabView row in place; other row types are left alone.
        for (int row = 0;
             row < this.tableModel.getRowCount();
             row++) {
            ClientContext probDataRow =
                    this.tableModel.getRow(row);

            if (ProbLabController.flag
                    || probDataRow instanceof ProbLabView) {
                ((ProbLabView) probDataRow).refresh();
            }
            if (ProbLabController.flag) {
                break;
            }
        }
    }

    protected void applyFonts(Font textFont, Font headerFont) {
        Gui.applyFont(
                textFont,
                this.container);
        // The checkbox uses the blade font rather than textFont. The header font is set on the
        // header and also as a client property for JtsLFTableHeaderUI.
        this.toggleBox.setFont(
                this.getFontType().bladeFontAdapter().getFont());
        this.selectorTable.setFont(textFont);
        this.selectorTable.getTableHeader().setFont(headerFont);
        this.selectorTable.getTableHeader().putClientProperty(
                JtsLFTableHeaderUI.FONT_PROPERTY,
                headerFont);
        this.filterPanel.applyFont(this.getFontType());
    }

    @Override
    public void destroy() {
        // Undoes what the constructor and handlePayloadEvent registered: the model listener, the
        // font listener and the controls' reference back to this panel.
        super.destroy();
        this.tableModel.destroy();
        this.selectorTable.destroy();

        if (ProbLabController.flag
                || this.model != null) {
            this.model.removeListener(this.modelListener);
        }

        Client.instance().getFontNotifier().removeListener(
                this.getFontType(), this.configListener);

        if (ProbLabController.flag
                || this.controller != null) {
            this.controller.setPanel((ProbabilityLabPanel) null);
        }
    }

    @Override
    public TabMenu getMenu() {
        return this.menuHandler;
    }

    @Override
    public TabType getTabType() {
        return TabTypes.PROBABILITY_LAB;
    }

    @Override
    public final FontType getFontType() {
        return FontType.PROBABILITY_LAB;
    }

    @Override
    public TabFrame getTabFrame() {
        return super.getTabFrame();
    }

    static Layout createLayout() {
        // Starts from a copy of Layouts.PROBABILITY_LAB, gives the copy id 4001, freezes columns
        // on the left and colors the layout and its columns black with white text.
        Layout layout = Layouts.PROBABILITY_LAB.copy();
        layout.setId(4001);
        layout.setFrozenLocation(FrozenTableLocation.LEFT);
        layout.setBackground(BLACK);
        layout.setForeground(WHITE);
        for (Column column : layout.getColumns()) {
            column.setBackground(BLACK);
            column.setForeground(WHITE);
            if (ProbLabController.flag) {
                break;
            }
        }
        return layout;
    }

    /**
     * Accessors for other classes of the package; each sharedApp and shared variant returns
     * getClient().
     */
    static ProbabilityLabTable tableOf(ProbabilityLabPanel panel) {
        return panel.tableModel;
    }

    /**
     * Runs the basis-selection path, not refreshRows.
     */
    static void refreshRowsOf(ProbabilityLabPanel panel) {
        panel.onProbBasisSelected();
    }

    static Client sharedApp() {
        return getClient();
    }

    static ProbabilityLabModel modelOf(ProbabilityLabPanel panel) {
        return panel.model;
    }

    static JCheckBox toggleBoxOf(ProbabilityLabPanel panel) {
        return panel.toggleBox;
    }

    static ProbabilityLabContext contentOf(ProbabilityLabPanel panel) {
        return panel.getContent();
    }

    static void refreshSelectionOf(ProbabilityLabPanel panel) {
        panel.refreshSelection();
    }

    /**
     * Routes a model update into refreshRows.
     */
    static void applyLoadResultOf(ProbabilityLabPanel panel, UpdateEvent event) {
        panel.refreshRows(event);
    }

    static Client sharedAppI() {
        return getClient();
    }

    static Client sharedAppJ() {
        return getClient();
    }

    static AppContext sharedServices() {
        return getClient();
    }

    static AppContext sharedClient() {
        return getClient();
    }

}
