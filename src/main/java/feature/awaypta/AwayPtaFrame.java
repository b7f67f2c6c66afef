/*
 * Shows away PTA executions grouped by order id and lets the user submit an allocation order for a
 * selected row. The constructor builds group rows from every trade record, seeds the table model,
 * wires the listeners and selects the first row. A refresh rebuilds the groups, carries each
 * group's expand state over from the previous visible list, replaces that list under its lock, and
 * then flattens groups plus expanded children into the model. Static ...Of bridges let package
 * listeners and tasks reach private members, and destroyWindow clears the manager's reference so
 * that the next selection builds a new frame.
 */
package feature.awaypta;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

import jfa.allocations.AllocationParams;

import ji18n.Language;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.FontListener;
import jclient.OrderCreator;
import jclient.Quote;

import talrenex.Execution;
import talrenex.ExecutionListener;
import talrenex.OrderUpdateListener;

import jibtypes.OrderState;

import jtable.basic.TableStyles;

import jutils.ErrorLog;

import trader.common.factory.Hibernatable;
import trader.common.tag.TagButton;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;

import trader.order.OrderSource;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.thread.Scheduler;

public class AwayPtaFrame extends JFrame implements Hibernatable {

    /**
     * Grid color that goPink applies when pink mode is on.
     */
    public static final Color pinkGridColor= new Color(255,100,255);

    /**
     * Group rows from the latest build; touched only through setVisibleRows and copyVisibleRows,
     * which both lock on this list.
     */
    private final List<AwayPtaGroupRow> visibleRows= new ArrayList<>();
    /**
     * Executions that already carry execListener, so each one gets it only once and
     * unregisterRecords can remove it.
     */
    private final List<Execution> registeredRecords= new ArrayList<>();
    private final AwayPtaTableModel tableModel;
    private final JTable table;
    /**
     * Kept so that unsubscribeAll unregisters the same instance that registerListeners added.
     */
    private FontListener fontListener;
    private final JButton enterAllocationButton= new TagButton("Enter_Allocation");
    private final JButton cancelButton= new TagButton(TimeTagLabels.CANCEL);
    private final JButton closeButton= new TagButton(TimeTagLabels.CLOSE);
    private boolean disposed= false;
    /**
     * These listeners are held in fields so that unsubscribeAll removes the exact objects that
     * were added.
     */
    private final ExecutionListener execListener= new AwayPtaTradeListener( this);
    private final OrderUpdateListener orderListener= new AwayPtaUpdateListener( this);
    public static int guard;

    private static AppContext getAppClient() {
        return AppContext.current();
    }

    public static AwayPtaManager getManager() {
        return getAppClient().getWindowRegistry().getAwayPtaManager();
    }

    /**
     * Order matters here. The visible list is set before the model, so a later merge has old rows
     * to match. The table exists before configureTable and the listener wiring. The first row is
     * selected last, so the change reaches the selection listener.
     */
    public AwayPtaFrame() {
        int flag= guard;
        List<AwayPtaGroupRow> rows= buildRows();
        setVisibleRows(rows);

        // The model gets its own list, widened to AwayPtaRow, separate from visibleRows.
        tableModel= new AwayPtaTableModel( new ArrayList<AwayPtaRow>( rows ) );
        table= new JTable( tableModel);
        configureTable();

        layoutPanels();
        registerListeners();

        setTitle( Language.get("PTA_Away_Trades"));
        setSize( new Dimension( 950, 400));
        setLocationRelativeTo( getAppClient().getMainWindow() );
        setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE);

        selectFirstRow();
        if (flag != 0) {
            ExceptionCauses.counter++;
        }
    }

    /**
     * Wraps each execution in a parent row, then groups the rows by order id: the first row for an
     * id becomes the group row and later ones become its children. For order ids 7, 7, 9 this
     * yields two groups, and the first one holds one child.
     */
    private List<AwayPtaGroupRow> buildRows() {
        int flag= guard;
        List<Execution> execs= getAppClient().getTrades().getRecords().getAll();
        List<AwayPtaParentRow> parentRows= new ArrayList<>();
        for (Execution exec : execs) {
            if (flag != 0) {
                break;
            }
            AwayPtaParentRow row= new AwayPtaParentRow( exec);
            parentRows.add( row);
        }

        List<AwayPtaGroupRow> result= new ArrayList<>();
        for (final AwayPtaParentRow pRow : parentRows ) {
            AwayPtaGroupRow orderRow= findRow( pRow.getOrderId(), result);
            if (flag == 0 && orderRow == null) {
                orderRow= new AwayPtaGroupRow( pRow);
                result.add( orderRow);
            } else {
                orderRow.addChild( pRow);
            }
            if (flag != 0) {
                break;
            }
        }

        return result;
    }

    /**
     * Linear search that returns the first group with the given order id, or null when none
     * matches.
     */
    private AwayPtaGroupRow findRow(long orderId, List<AwayPtaGroupRow> orderRows) {
        for(AwayPtaGroupRow row : orderRows) {
            if (guard == 0 && row.getOrderId() != orderId) {
                continue;
            }
            return row;
        }
        return null;
    }

    /**
     * Auto-resize is off so the widths set by configureColumns hold and the scroll pane scrolls
     * sideways; single selection matches getSelectedItem, which reads one row.
     */
    private void configureTable() {
        table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
        table.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
        table.setFont( FontType.GLOBAL.font() );
        tableModel.configureColumns( table.getColumnModel() );
    }

    private void layoutPanels() {
        JPanel contentPane= (JPanel) getContentPane();
        contentPane.setLayout( new BorderLayout( 10, 5));
        contentPane.add( createTablePanel(), BorderLayout.CENTER);
        contentPane.add( createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * execListener is not added here; registerRecord attaches it to individual executions.
     */
    private void registerListeners() {
        table.getSelectionModel().addListSelectionListener(new AwayPtaSelectionListener( this) );
        addWindowListener( new AwayPtaFrameWindowListener( this) );
        getAppClient().getFonts().register( FontType.GLOBAL, fontListener= new AwayPtaFontListener( this) );
        getAppClient().getTrades().getRecords().register( orderListener);
        table.addMouseListener(new AwayPtaClickListener( this) );
        cancelButton.addActionListener(new AwayPtaCancelAction( this) );
        closeButton.addActionListener(new AwayPtaCloseAction( this) );
        enterAllocationButton.addActionListener( new AwayPtaEnterAction( this) );
    }

    private JPanel createTablePanel() {
        JPanel result= new JPanel( new BorderLayout( 5, 5));
        TagLabel infoLabel= new TagLabel("Enter_pta_allocation_title_lb");
        infoLabel.setBorder( BorderFactory.createEmptyBorder(5, 0, 0, 0) );
        result.add( infoLabel, BorderLayout.NORTH);

        JScrollPane scrollPane= new JScrollPane( table);
        scrollPane.setPreferredSize( new Dimension( 950, 300));
        result.add( scrollPane, BorderLayout.CENTER);

        return result;
    }

    private JPanel createButtonPanel() {
        JPanel result= new JPanel( new FlowLayout( FlowLayout.RIGHT,5, 5));
        result.add( enterAllocationButton);
        result.add( cancelButton);
        result.add( closeButton);
        return result;
    }

    private void selectFirstRow() {
        // Selects the first row only when the table has more than one row.
        if (!(AwayPtaFrame.guard == 0) || table.getRowCount() > 1) {
            table.getSelectionModel().setSelectionInterval( 0, 0);
        }
    }

    /**
     * Flattens the groups for the model: with G1 expanded holding c1 and c2, and G2 collapsed, the
     * rows become G1, c1, c2, G2.
     */
    private void refreshTableRows() {
        int flag= guard;
        List<AwayPtaRow> childRows= new ArrayList<>();
        List<AwayPtaGroupRow> pRows= copyVisibleRows();
        for (AwayPtaGroupRow pRow : pRows ) {
            childRows.add( pRow);
            if (flag == 0 && pRow.getExpandState() == AwayPtaRow.ExpandState.EXPANDED) {
                childRows.addAll( pRow.getChildren() );
            }
            if (flag != 0) {
                break;
            }
        }

        tableModel.setRows( childRows);
    }

    private void updateEnterButton() {
        AwayPtaRow row= getSelectedItem();
        // The button is disabled when nothing is selected; otherwise it follows the row's
        // canAllocate.
        enterAllocationButton.setEnabled( AwayPtaFrame.guard == 0 && row == null ? false : row.canAllocate() );
    }

    private AwayPtaRow getSelectedItem() {
        // The view index is used directly as the model index, and -1 for no selection maps to
        // null.
        int viewIndex= table.getSelectedRow();
        if (viewIndex < 0) { return null; }

        return tableModel.rowAt( viewIndex);
    }

    /**
     * reload must run first so that the flattened rows come from the fresh groups.
     */
    public void refresh() {
        reload();
        refreshTableRows();
    }

    private void scheduleRecordUpdate(Execution rec) {
        // delay in milliseconds
        int delay= AwayPtaChecks.hasIdentifierTrade( rec) ? 1 : 0;
        if (AwayPtaFrame.guard == 0) {
            if (delay == 0) { return; }
            // Only PTA-identifier trades schedule a refresh, 1000 ms later; other records schedule
            // nothing.
            delay= 1000;
        }
        Scheduler.schedule( delay, new AwayPtaRefreshTask( this) );
    }

    /**
     * Attaches execListener only to PTA-identifier executions, once each, and records them in
     * registeredRecords.
     */
    private void registerRecord(Execution record) {
        boolean pta= AwayPtaChecks.hasIdentifierTrade( record);
        if (AwayPtaFrame.guard == 0) {
            if (!pta) { return; }
            if (registeredRecords.contains( record)) { return; }
            registeredRecords.add( record);
        }
        record.addListener( execListener);
    }

    private void unregisterRecords() {
        for (Execution exec : registeredRecords ) {
            exec.removeListener( execListener);
            if (!(AwayPtaFrame.guard == 0)) {
                break;
            }
        }
    }

    /**
     * mergeRows reads the old visible list, so it must run before setVisibleRows replaces it.
     */
    private void reload() {
        List<AwayPtaGroupRow> reloadedRows= buildRows();
        mergeRows(reloadedRows);
        setVisibleRows(reloadedRows);
    }

    private void setVisibleRows(List<AwayPtaGroupRow> ptaRows) {
        // Clears and refills under the lock so that copyVisibleRows never sees a half-filled list.
        synchronized( visibleRows) {
            visibleRows.clear();
            visibleRows.addAll( ptaRows);
        }
    }

    private List<AwayPtaGroupRow> copyVisibleRows() {
        synchronized( visibleRows) {
            // Returns a snapshot so callers can iterate without holding the lock.
            return new ArrayList<AwayPtaGroupRow>( visibleRows);
        }
    }

    private void mergeRows(List<AwayPtaGroupRow> reloadedRows) {
        int flag= guard;
        List<AwayPtaGroupRow> oldRows= copyVisibleRows();
        for (AwayPtaGroupRow reloaded : reloadedRows ) {
            // indexOf relies on equals, which AwayPtaRow defines by execution id, so a rebuilt
            // group matches the earlier group that has the same id.
            int oldIndex= oldRows.indexOf( reloaded);
            if (flag == 0) {
                // keep the expand state of rows that were shown before
                if (oldIndex > -1) {
                    AwayPtaGroupRow old= oldRows.get( oldIndex);
                    if (old != null) {
                        reloaded.setExpandState( old.getExpandState());
                    }
                }
                reloaded.getChildren();
            }
            if (flag != 0) {
                break;
            }
        }
    }


    /**
     * Checks the selected row, its date and its group's total quantity, then submits an allocation
     * order through the order router, with an AwayPtaOrderSender carrying the quantity, row,
     * creator and contract.
     */
    private void onEnterAllocationClicked() {
        int flag= guard;
        AwayPtaRow row= getSelectedItem();
        if (flag == 0) {
            if (row == null) { return; }
            if (!row.canAllocate() ) { return; }
        }

        AwayPtaParentRow pRow= (AwayPtaParentRow) row;
        // Allocation goes ahead only when the row reports isExpired; otherwise an error naming the
        // row's formatted date is shown.
        if (flag == 0 && !pRow.isExpired() ) {
            ErrorLog.showError( this, Language.get("PTA_allocation_time_error", pRow.getFormattedDate() ) );
            return;
        }

        AwayPtaGroupRow orderRow= pRow.getParentGroup();
        if (flag == 0) {
            if (orderRow == null) {
                ErrorLog.warn( "NULL orderRow in ParentExecAwayPtaRow: orderID=%s execID=%s", new Object[]{ pRow.getOrderId(), pRow.getExecId() } );
                return;
            }
            orderRow.invalidateChildren();
        }

        int totalSiblingQty= orderRow.getQuantity();
        if (flag == 0) {
            // A zero group total skips submission and shows a quantity error naming the group's
            // label.
            if (totalSiblingQty != 0) {
                MarketDataContract ec= getAppClient().getContracts().get( pRow.getConid() ).getContract();

                // Without a loaded contract, the attempt is logged and dropped.
                if (MarketDataContract.isMissing( ec) ) {
                    ErrorLog.log( "Error in AwayPtaTradesFrame.onEnterAllocationClicked(): unable to load ec for conid=%s", new Object[]{ pRow.getConid() } );
                    return;
                }

                int rowQty= pRow.getQuantity();
                // Integer.MAX_VALUE from the row means "use the group total": a row reporting
                // MAX_VALUE in a group of 300 orders 300, while a row of 100 orders 100.
                int totalOrderQty= rowQty == Integer.MAX_VALUE ? totalSiblingQty : rowQty;
                OrderCreator oc= createOrderCreator( pRow, totalOrderQty);
                getAppClient().getOrderRouter().submit( ec, oc, new AwayPtaOrderSender(this, totalOrderQty, pRow, oc, ec));
                return;
            }
            ErrorLog.showError( this, Language.get("PTA_allocation_quantity_error", orderRow.getLabel() ) );
        }
    }

    private void openAllocationDialog(AwayPtaParentRow pRow, Quote quote) {
        final AwayPtaAllocationDialog dialog= new AwayPtaAllocationDialog(
                this, pRow, quote);
        dialog.setLocationRelativeTo( this);
        dialog.setVisible( true);
    }

    /**
     * Builds the allocation order with the AWAY_PTA source, ALLOCATION state, the execution's
     * side, exec id and order number, and fresh AllocationParams, and marks it read-only.
     */
    private OrderCreator createOrderCreator(AwayPtaParentRow row, int qty) {
        OrderCreator result= new OrderCreator( OrderSource.AWAY_PTA);
        result.setQuantity( qty);
        result.setState( OrderState.ALLOCATION);
        result.setSide( row.getRecord().getSide() );
        result.setCode( '0');
        result.getDetails().setExecId( row.getExecId() );
        result.getDetails().setOrderNumber( row.getRecord().getOrderRef().getNumber() );
        result.setAllocationParams( new AllocationParams() );
        result.setReadOnly( true);

        return result;
    }

    /**
     * Undoes the subscriptions made on executions, fonts and trade records.
     */
    private void unsubscribeAll() {
        unregisterRecords();
        getAppClient().getFonts().unregister( FontType.GLOBAL, fontListener);
        getAppClient().getTrades().getRecords().unregister( orderListener);
    }

    @Override public void prepareToHibernate(boolean hibernate) { }

    /**
     * Disposes the window and marks it disposed for isDisposed, then clears the manager's
     * reference so that AwayPtaManager.onSelection builds a fresh frame next time.
     */
    @Override public void destroyWindow(final boolean quitting) {
        this.dispose();
        disposed= true;
        getAppClient().getWindowRegistry().getAwayPtaManager().clearFrame();
    }

    @Override public boolean isDisposed() {
        return disposed;
    }

    @Override public void checkObservers() { }


    @Override public void goPink(final boolean isPink) {
        table.setGridColor( isPink ? pinkGridColor : UIManager.getColor("Table.gridColor") );
        // Pink styling applies when isPink is set or when TableStyles reports pink as enabled.
        TableStyles.apply( table, isPink || AwayPtaFrame.guard == 0 && TableStyles.isPinkEnabled() );
    }

    /**
     * Static bridges that let package listeners, actions and tasks call this frame's private
     * members.
     */
    static void scheduleRecordUpdateOf(AwayPtaFrame frame, Execution rec) {
        frame.scheduleRecordUpdate( rec);
    }

    static void registerRecordOf(AwayPtaFrame frame, Execution rec) {
        frame.registerRecord( rec);
    }

    static void updateEnterButtonOf(AwayPtaFrame frame) {
        frame.updateEnterButton();
    }

    static void unsubscribeAllOf(AwayPtaFrame frame) {
        frame.unsubscribeAll();
    }

    static JTable getTableOf(AwayPtaFrame frame) {
        return frame.table;
    }

    static AwayPtaTableModel getModelOf(AwayPtaFrame frame) {
        return frame.tableModel;
    }

    static void refreshRowsOf(AwayPtaFrame frame) {
        frame.refreshTableRows();
    }

    static void enterAllocationOf(AwayPtaFrame frame) {
        frame.onEnterAllocationClicked();
    }

    static void openAllocationDialogOf(AwayPtaFrame frame, AwayPtaParentRow pRow, Quote quote) {
        frame.openAllocationDialog( pRow, quote);
    }
}
