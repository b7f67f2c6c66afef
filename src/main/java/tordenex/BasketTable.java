/*
 * A basket trader page table with right-click menus for order rows, blank rows and the total row.
 * It also builds a companion summary table whose header groups columns into Orders, Shares and
 * Amount. Drag, drop, column reordering and transfer are all disabled. The summary table is built
 * on demand, then follows this table's font, and its model is disposed together with this table.
 */
package tordenex;

import feature.font.FontType;
import feature.mdbuttons.OverlineModels;

import java.awt.Font;
import java.awt.Point;

import javax.swing.table.TableColumnModel;

import jccp.MarketDataType;

import jclient.ClientContext;
import jclient.CustomTable;
import jclient.PageModel;
import jclient.PageRowKey;
import jclient.Quote;
import jclient.popup.EmptyRowPopupMenu;
import jclient.popup.OrderPopupMenu;
import jclient.record.KeepAlivePreference;

import pelbetec.selection.Context;

import jtable.jtsrow.JtsRow;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import veldaren.ActionPopupMenu;
import veldaren.ColumnGroup;
import veldaren.GroupableTableHeader;

public class BasketTable extends CustomTable {
    private final EmptyRowPopupMenu m_blankPopupMenu;
    private final OrderPopupMenu m_orderPopupMenu;
    private ActionPopupMenu m_totalPopupMenu;
    private SummaryTable m_summaryTable;
    private SummaryTableModel m_summaryTableModel;

    @Override
    public FontType getFontType() {
        return FontType.BASKET_TRADER;
    }

    /**
     * Both popup menus are created and initialized up front, while the total-row menu is built on
     * first use.
     */
    public BasketTable(PageModel pageModel) {
        super(pageModel);
        this.m_blankPopupMenu = new EmptyRowPopupMenu();
        this.m_blankPopupMenu.init();
        this.m_orderPopupMenu = new BasketOrderPopupMenu(this);
        this.m_orderPopupMenu.init();
        setDragEnabled(false);
        setDropTarget(null);
        getTableHeader().setReorderingAllowed(false);
    }

    @Override
    public boolean canTransfer() {
        return false;
    }

    /**
     * Overlines use top-of-book market data and accept cached keep-alive values.
     */
    @Override
    public OverlineModel<JtsRow> createOverlineModel(OverlineDataType overlineDataType) {
        return OverlineModels.create(overlineDataType, MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, true);
    }

    public void onPageEditCopy() {
        control().getPages().getCurrentPage().getCopyHandler().copy(this);
    }

    /**
     * Assumes the summary model has at least eleven columns: 2–4 go under Orders, 5–7 under Shares
     * and 8–10 under Amount, while columns 0–1 stay ungrouped. The header cast requires
     * SummaryTable to use a GroupableTableHeader. Calling this again replaces the stored table and
     * model.
     */
    public SummaryTable createSummaryTable() {
        this.m_summaryTableModel = new SummaryTableModel(page());
        this.m_summaryTable = new SummaryTable(this.m_summaryTableModel);
        this.m_summaryTable.init();
        this.m_summaryTable.setFont(getFont());
        TableColumnModel columnModel = this.m_summaryTable.getColumnModel();
        ColumnGroup ordersSet = new ColumnGroup("Orders");
        ordersSet.add((Object) columnModel.getColumn(2));
        ordersSet.add((Object) columnModel.getColumn(3));
        ordersSet.add((Object) columnModel.getColumn(4));
        ColumnGroup sharesSet = new ColumnGroup("Shares");
        sharesSet.add((Object) columnModel.getColumn(5));
        sharesSet.add((Object) columnModel.getColumn(6));
        sharesSet.add((Object) columnModel.getColumn(7));
        ColumnGroup amountSet = new ColumnGroup("Amount");
        amountSet.add((Object) columnModel.getColumn(8));
        amountSet.add((Object) columnModel.getColumn(9));
        amountSet.add((Object) columnModel.getColumn(10));
        GroupableTableHeader tableHeader = (GroupableTableHeader) this.m_summaryTable.getTableHeader();
        tableHeader.addColumnGroup(ordersSet);
        tableHeader.addColumnGroup(sharesSet);
        tableHeader.addColumnGroup(amountSet);
        return this.m_summaryTable;
    }

    /**
     * Until createSummaryTable runs, the summary table is null and only this table's font changes.
     */
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        SummaryTable summaryTable = this.m_summaryTable;
        if (BasketItem.guard || summaryTable != null) {
            this.m_summaryTable.setFont(font);
        }
    }

    /**
     * Selects and scrolls to the clicked row first, then picks a menu. Total rows get the
     * hide-total menu, rows with a quote get the order menu, and rows without one get the
     * blank-row menu.
     */
    @Override
    protected void handleRightClick(int i, Point point) {
        boolean guarded = BasketItem.guard;
        setRowSelectionInterval(i, i);
        PageRowKey key = new PageRowKey(control().getPages().getCurrentPage().getId(), i);
        scrollToContext(control().getSelection().locate(key));
        ClientContext row = page().getRow(i);
        if (!guarded && row.isTotalRow()) {
            showTotalPopupMenu(point);
            return;
        }
        Quote quote = row.getQuote();
        if (!guarded) {
            if (quote != null) {
                this.m_orderPopupMenu.show(this, quote, point, row, Context.getByPage(page()), control().getSelection().getCurrent());
                return;
            }
            this.m_blankPopupMenu.show(this, point);
            return;
        }
        this.m_orderPopupMenu.show(this, quote, point, row, Context.getByPage(page()), control().getSelection().getCurrent());
    }

    /**
     * The menu is built once and reused on later clicks.
     */
    private void showTotalPopupMenu(Point point) {
        ActionPopupMenu menu = this.m_totalPopupMenu;
        if (BasketItem.guard || menu == null) {
            this.m_totalPopupMenu = ActionPopupMenu.create("Hide_Total_Row", false, new HideTotalRowAction(this));
        }
        this.m_totalPopupMenu.show(this, point.x, point.y);
    }

    /**
     * The summary model is dereferenced without a null check, so createSummaryTable must have run
     * before destroy.
     */
    @Override
    public void destroy() {
        this.m_summaryTableModel.dispose();
        this.m_orderPopupMenu.destroy();
        super.destroy();
    }
}
