package feature.activitymonitor.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The orders content of an activity monitor tab: the live orders, or all orders of the day.
 */
public class OrdersContent extends JPanel {

    private static final long serialVersionUID = 1L;

    private final OrdersFilterType m_filterType;

    public OrdersContent(OrdersFilterType filterType) {
        super(new BorderLayout());
        m_filterType = filterType != null ? filterType : OrdersFilterType.LIVE;
        setOpaque(false);
    }

    public OrdersFilterType getFilterType() {
        return m_filterType;
    }
}
