/*
 * A collapsible statistics section of the option trader page. A StatsToolbar wraps a scroll pane
 * around a one-row DataTable, fed by a chain model whose rows each carry one MarketDataContract.
 * loadContracts hides the section and waits, through a ChainUpdateCallback, for contracts that are
 * not complete yet. populateRows then resizes the model to the contract list and gives one
 * contract to each row, ignoring any callback that is no longer current. addContract appends
 * accepted contracts and schedules a toolbar refresh task, restarting it when one already exists.
 * Visibility follows the config but stays off while a load is pending.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.event.TableModelListener;

import feature.ui.StatsToolbar;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;

import pelbetec.selection.Context;

import belvalio.IContentProvider;

import jtable.layout.LayoutType;
import jtable.overline.OverlineDataType;

import veldaren.TableStyles;

import trader.action.ActionHandler;
import trader.common.ActionKey;
import trader.common.ActionKeys;
import trader.common.ToolbarPopupBorder;
import trader.common.data.LoadCallback;
import trader.common.data.table.DataTable;
import trader.common.data.table.DataTableContext;
import trader.common.data.table.DataTableModel;
import trader.common.quote.TableScrollPane;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.option.OptionTraderContext;
import trader.option.data.OptionTraderConfig;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.traverse.ComponentTraversal;

public class OptionStatsPanel extends JPanel {
    private OptionTraderConfig config;
    private DataTableModel chainTable;
    private DataTableContext summaryTable;
    private DataTable statisticsTable;
    /**
     * True only while updateVisibility runs; other classes read it through isUpdatingOf.
     */
    private boolean updating;
    private final DerivativeManagerHolder traverse;
    private final StatsToolbar toolbar;
    /**
     * Created by the first addContract and restarted by later ones.
     */
    private Scheduler refreshTask;
    /**
     * Set by loadContracts and cleared when populateRows runs for the current callback; while it
     * is set, updateVisibility keeps the panel hidden.
     */
    private boolean loading;
    /**
     * Callback of the newest load. populateRows compares its argument against it to drop older
     * loads, and sets it to null once the rows are filled.
     */
    private LoadCallback loadCallback;
    private TableModelListener modelListener;
    private OptionTraderContext traderContext;

    public StatsToolbar getToolbar() {
        return this.toolbar;
    }

    private static AppContext appContext() {
        return AppContext.getInstance();
    }

    public OptionStatsPanel(IContentProvider contentProvider, OptionTraderConfig config, OptionTraderContext traderContext) {
        super(new BorderLayout());

        this.config = config;
        this.traderContext = traderContext;
        this.chainTable = new OptionChainTableModel(this, this.config.getSettings(), traderContext, LayoutType.DEFAULT);
        this.summaryTable = new LayoutRefreshTableContext(this, this.config.getSettings(), LayoutType.DEFAULT);
        this.modelListener = new RowDeletionListener(this);
        // Registered on the chain panel's table model. Only destroy removes it, so until destroy
        // runs that model keeps a reference to this panel.
        traderContext.getChainPanel().getChainTable().getTableModel().addTableModelListener(this.modelListener);
        if (!OptionChainTable.flowFlag) {
            if (appContext().overlinesEnabled()) {
                this.chainTable.addTableModelListener(new OverlineRowListener(this));
            }
            // One table shows chainTable together with summaryTable, with one fixed row and one
            // visible row.
            this.statisticsTable = new StatisticsTable(this, contentProvider, this.config.getSettings(), "Option Stats Table", this.chainTable, this.summaryTable, TableStyles.PLAIN);
            this.statisticsTable.setOverlineDataType(OverlineDataType.NO_FAUX_DATA);
            this.statisticsTable.addColumnConfigurePopup(this.config.getColumnConfig(TimeTagLabels.STATISTICS.getKey()), Context.OPTION_TRADER);
            this.statisticsTable.setFixedRows(1);
            this.statisticsTable.setVisibleRows(1);
        }

        TableScrollPane scrollPane = new TableScrollPane(this.statisticsTable);
        this.traverse = this.config.createManager(this, TimeTagLabels.STATISTICS.getKey(), ComponentTraversal.DEFAULT);
        ActionHandler handler = this.config.createAction(TimeTagLabels.STATISTICS.getKey());
        handler.setName(TimeTagLabels.STATISTICS.getKey());

        handler.setKey(ActionKeys.CONFIGURE);
        ToggleEmptyRowsAction emptyRowsAction = new ToggleEmptyRowsAction(this, TimeTagLabels.APPLY, ActionKeys.TOGGLE);
        // The configure handler and the empty-rows toggle go into the popup of the toolbar border.
        ActionHandler[] actions = {handler, emptyRowsAction};

        this.toolbar = new StatsToolbar(new ActionTag("Statistics"), "Display_option_statistics", scrollPane);
        ToolbarPopupBorder toolbarPopupBorder = ToolbarPopupBorder.createWithActions(actions, true, false);
        toolbarPopupBorder.setOffset(new Point(0, -3));
        this.toolbar.setBorder(toolbarPopupBorder);
        this.toolbar.setTitleStyle(2);
        this.toolbar.addStateListener(new StateSyncListener(this));
        add(this.toolbar, "Center");
        // Seeds the model with one row that holds no contract, so the one-row table has a row
        // before any contracts are loaded.
        this.chainTable.insertRow((ClientContext) new OptionChainRow(this.chainTable, (MarketDataContract) null), -1);
    }

    public DataTable getStatisticsTable() {
        return this.statisticsTable;
    }

    public void updateVisibility() {
        // updating is true only between these lines, so anything reading isUpdatingOf during
        // setExpanded or setVisible sees this call in progress.
        this.updating = true;
        this.toolbar.setExpanded(this.config.isStatsExpanded());

        boolean visible = this.config.isStatsVisible();
        if (!OptionChainTable.flowFlag) {
            // Stay hidden while contracts are still loading.
            visible = visible && !this.loading;
        }
        setVisible(visible);
        this.updating = false;
    }

    /** In a stacked page the section keeps the height of its content. */
    @Override
    public Dimension getMinimumSize() {
        return new Dimension(super.getMinimumSize().width, getPreferredSize().height);
    }

    @Override
    public Dimension getMaximumSize() {
        // Width is unbounded but height is pinned to the preferred height, as in getMinimumSize,
        // so layouts that honour the maximum size can widen the section but not make it taller.
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }

    @Override
    public void setVisible(boolean visible) {
        // The toolbar's visibility is kept in step with the panel's.
        super.setVisible(visible);
        this.toolbar.setVisible(visible);
    }

    public void destroy() {
        this.traderContext.getChainPanel().getChainTable().getTableModel().removeTableModelListener(this.modelListener);
        this.summaryTable.detach();
        // The chain model is deactivated before it is destroyed on the next line.
        deactivateTable();
        this.chainTable.destroy();
        this.statisticsTable.destroy();

        this.traverse.destroy();

        setTransferHandler(null);
        this.statisticsTable.setTransferHandler(null);
        this.toolbar.destroy();
    }

    public void loadContracts(List<MarketDataContract> contracts) {
        // Hidden from the start of a load until populateRows runs for this load's callback.
        this.loading = true;
        setVisible(false);
        // A new callback replaces the old one, so populateRows calls still owed to an earlier load
        // are ignored.
        this.loadCallback = new ChainUpdateCallback(this, contracts);

        boolean pending = false;
        for (MarketDataContract contract : contracts) {
            // Once populateRows has run for this load, loadCallback is null and the remaining
            // contracts are skipped. For [A complete, B incomplete], A fills both rows at once and
            // B gets no callback.
            if (!MarketDataContract.isPlaceholder(contract) && this.loadCallback != null) {
                pending = true;
                MarketDataContract resolved = contract.isComplete() ? contract : null;
                if (!OptionChainTable.flowFlag) {
                    if (resolved == null) {
                        // Not resolved yet: the callback fills the rows later.
                        contract.addLoadCallback(this.loadCallback);
                        continue;
                    }
                    resolved = contract;
                }
                if (resolved.isComplete()) {
                    populateRows(contracts, this.loadCallback);
                }
            }
            if (OptionChainTable.flowFlag)
                break;
        }
        // With an empty list, or only placeholders, the rows are filled right away.
        if (!pending) {
            populateRows(contracts, this.loadCallback);
        }
    }

    private void populateRows(List<MarketDataContract> contracts, LoadCallback callback) {
        if (!OptionChainTable.flowFlag) {
            // Ignore callbacks of an outdated load.
            if (this.loadCallback != callback) {
                return;
            }
            this.loadCallback = null;
            this.loading = false;
        }
        // Visible again as the config says, since this load is done.
        setVisible(this.config.isStatsVisible());

        int index = 0;
        if (OptionChainTable.flowFlag) {
            if (contracts.size() < this.chainTable.getRowCount()) {
                this.chainTable.removeRow(0);
            } else if (contracts.size() > this.chainTable.getRowCount()) {
                index = this.chainTable.addRow(new OptionChainRow(this.chainTable, (MarketDataContract) null));
            }
        } else {
            // Rows are removed from the front and added at the end until the count matches the
            // list. With 3 rows and 5 contracts, 2 empty rows are added; with 5 rows and 2
            // contracts, the first 3 are removed.
            while (contracts.size() < this.chainTable.getRowCount()) {
                this.chainTable.removeRow(0);
            }
            while (contracts.size() > this.chainTable.getRowCount()) {
                this.chainTable.addRow(new OptionChainRow(this.chainTable, (MarketDataContract) null));
            }
        }

        // Row i gets contract i, because index starts at 0 on this path.
        for (MarketDataContract contract : contracts) {
            ((OptionChainRow) this.chainTable.getRowAt(index++)).setContract(contract);
            if (OptionChainTable.flowFlag)
                break;
        }
    }

    public void addContract(MarketDataContract contract) {
        boolean accepted = this.traderContext.getFilter().accepts(contract);
        if (!OptionChainTable.flowFlag) {
            if (!accepted) {
                return;
            }
            this.chainTable.addRow(new OptionChainRow(this.chainTable, contract));

            // A pending task is restarted rather than a second task being scheduled.
            if (this.refreshTask != null) {
                this.refreshTask.restart();
                return;
            }
        }
        this.refreshTask = Scheduler.schedule(100, new StatsToolbarRefreshTask(this));
    }

    public void activateTable() {
        this.chainTable.activate();
    }

    public void deactivateTable() {
        this.chainTable.deactivate();
    }

    static DataTableModel chainTableOf(OptionStatsPanel panel) {
        return panel.chainTable;
    }

    static DataTable statisticsOf(OptionStatsPanel panel) {
        return panel.statisticsTable;
    }

    static OptionTraderConfig configOf(OptionStatsPanel panel) {
        return panel.config;
    }

    static boolean isUpdatingOf(OptionStatsPanel panel) {
        return panel.updating;
    }

    static StatsToolbar accessToolbar(OptionStatsPanel panel) {
        return panel.toolbar;
    }

    static StatsToolbar toolbarOf(OptionStatsPanel panel) {
        return accessToolbar(panel);
    }

    /**
     * Lets other classes deliver a load's callback; populateRows still ignores it unless it is the
     * current one.
     */
    static void populateRowsFor(OptionStatsPanel panel, List contracts, LoadCallback callback) {
        panel.populateRows(contracts, callback);
    }

    /**
     * Hides the statistics rows that have no contract yet, or shows them again.
     */
    static class ToggleEmptyRowsAction extends ActionHandler {
        private static final long serialVersionUID = 1L;

        private final OptionStatsPanel m_panel;
        /**
         * Starts false, so the first action hides the empty rows.
         */
        private boolean m_hidden;

        ToggleEmptyRowsAction(OptionStatsPanel panel, ActionTag tag, ActionKey key) {
            super(tag.getText());
            m_panel = panel;
            setKey(key);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            DataTable table = m_panel.getStatisticsTable();
            // Flipped first; when it turns false, the sorter is removed and every row shows again.
            m_hidden = !m_hidden;
            if (!m_hidden) {
                table.setRowSorter(null);
                return;
            }
            // A new sorter is built each time rows are hidden, over the table's current model.
            TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(table.getModel());
            sorter.setRowFilter(new RowFilter<TableModel, Integer>() {
                @Override
                public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
                    // The entry identifier is the model row index, so the filter reads the chain
                    // model row at that index and hides it when MarketDataContract.isEmpty reports
                    // its contract as empty.
                    return !MarketDataContract.isEmpty(OptionStatsPanel.chainTableOf(m_panel).getRowAt(entry.getIdentifier()).getContract());
                }
            });
            table.setRowSorter(sorter);
        }
    }
}
