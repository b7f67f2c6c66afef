package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.Timer;

import jclient.Quote;

import jcolumn.composite.PlainStatusColumn;

import jfix.OrderSide;

import trader.common.tag.Tag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderManager;

/**
 * The orders content of an activity monitor tab: the live orders, or all orders of the day. While
 * it is shown, the table follows the orders of the session's order manager.
 */
public class OrdersContent extends JPanel {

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

    /** A null filter type lists all orders. */
    public OrdersContent(OrdersFilterType filterType) {
        super(new BorderLayout());
        m_filterType = filterType != null ? filterType : OrdersFilterType.ALL;
        setOpaque(false);
        add(ScrollPaneFactory.createScrollPane(new JTable(m_model)), BorderLayout.CENTER);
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
