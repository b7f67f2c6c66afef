package portfolio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders that a session planned for its accounts.
 */
class PlanResult {
    private final List<OrderPlan> m_orders;

    PlanResult(List<OrderPlan> orders) {
        m_orders = new ArrayList<OrderPlan>(orders);
    }

    @Override
    public String toString() {
        return m_orders.size() + " orders " + m_orders;
    }
}
