package feature.backtesting.data;

import feature.pb.data.order.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The report of a rebalance's orders: one row for each order, the primary orders first.
 */
public class ReportData {
    private final List<OrderItem> m_rows;

    public ReportData(List<OrderItem> rows) {
        m_rows = Collections.unmodifiableList(new ArrayList<OrderItem>(rows));
    }

    public List<OrderItem> getRows() {
        return m_rows;
    }
}
