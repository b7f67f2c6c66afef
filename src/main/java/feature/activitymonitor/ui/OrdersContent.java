package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;

import jclient.Quote;

import jcolumn.composite.PlainStatusColumn;

import jfix.OrderSide;

import pelbetec.CancelAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.action.OrderLocator;
import trader.action.Orders;
import trader.common.OrderList;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigDefaults;

import trader.common.tag.Tag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderManager;

/**
 * The orders content of an activity monitor tab: the live orders, or all orders of the day. While
 * it is shown, the table follows the orders of the session's order manager; Delete cancels the
 * selected orders.
 */
public class OrdersContent extends JPanel implements SelectionSource, OrderLocator {

    private static final long serialVersionUID = 1L;

    private static final int REFRESH_MILLIS = 500;

    private final OrdersFilterType m_filterType;
    private final RecordsTableModel<Quote> m_model = new RecordsTableModel<Quote>()
        .column(TimeTagLabels.ACCOUNT, Quote::getAccountId)
        .column(TimeTagLabels.ACTION, order -> OrderSide.fromCode(order.getSide()))
        .column(TimeTagLabels.QUANTITY, Quote::getQuantity)
        .column(TimeTagLabels.SYMBOL, Quote::getSymbol)
        .column(new Tag("LIMIT_PRICE"), order -> order.getPrice() == Double.MAX_VALUE ? null : order.getPrice())
        .column(TimeTagLabels.STATUS, order -> PlainStatusColumn.format(order, false, null, false, false));
    private final Timer m_timer = new Timer(REFRESH_MILLIS, e -> refresh());
    private final JTable m_table = new JTable(m_model);

    /** The orders of the selected rows, which the page's hotkeys act on. */
    private final SelectionProvider m_selection = new SelectionProvider(HotkeyHandler.DEFAULT, Context.BLOTTER_ORDERS_PANEL, this) {
        @Override
        public SelectedItem[] getItems() {
            List<SelectedItem> items = new ArrayList<>();
            for (int row : m_table.getSelectedRows()) {
                items.add(new SelectedItem(null, m_model.getRecord(m_table.convertRowIndexToModel(row)), this));
            }
            return items.toArray(new SelectedItem[0]);
        }
    };

    private final HotkeyMgr m_hotkeys = new HotkeyMgr(ConfigDefaults.MAIN_WINDOW) {
        @Override
        public void initHotkeys() {
            addDefaultHotkey(KeyEvent.VK_DELETE, 0, CancelAction.class);
        }
    };

    /** A null filter type lists all orders. */
    public OrdersContent(OrdersFilterType filterType) {
        super(new BorderLayout());
        m_filterType = filterType != null ? filterType : OrdersFilterType.ALL;
        setOpaque(false);
        add(ScrollPaneFactory.createScrollPane(m_table), BorderLayout.CENTER);
        m_hotkeys.install(this);
    }

    @Override
    public SelectionMode getSelectionProvider() {
        return m_selection;
    }

    /** The contracts of the orders that the page shows, for the hotkeys that act on all of them. */
    @Override
    public Orders getIOrders() {
        return () -> {
            OrderList contracts = new OrderList();
            for (int row = 0; row < m_model.getRowCount(); row++) {
                contracts.add(m_model.getRecord(row).getContract());
            }
            return contracts;
        };
    }

    public OrdersFilterType getFilterType() {
        return m_filterType;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        refresh();
        m_timer.start();
    }

    @Override
    public void removeNotify() {
        m_timer.stop();
        super.removeNotify();
    }

    /** Shows the orders of the session that the filter lets through: live ones are not done. */
    private void refresh() {
        List<Quote> shown = new ArrayList<>();
        for (Quote order : OrderManager.getInstance().getOrders()) {
            if (m_filterType == OrdersFilterType.ALL || !order.isDone()) {
                shown.add(order);
            }
        }
        m_model.setRecords(shown);
    }
}
