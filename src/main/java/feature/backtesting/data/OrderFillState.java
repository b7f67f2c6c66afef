/*
 * An order state step that fills an order. It needs both a session and an order source, and it
 * finds the current order that matches the stored one. Depending on the source, it fills that
 * order at once or only after a session request returns.
 */
package feature.backtesting.data;

import trader.common.tag.TimeTagLabels;
import trader.order.Order;

public class OrderFillState extends OrderState {
    private final Order order;

    public OrderFillState(final CompositionWeights view, final Order order) {
        super(view);
        this.order = order;
    }

    @Override
    protected void process() {
        // The labelled block sends both a missing session and a missing order source to the single
        // error at the end; every path that reaches the order lookup returns before that point.
        missingContext: {
            if (this.getSession() != null) {
                if (this.getOrderSource() == null) {
                    break missingContext;
                }
                final Order findOrder = this.findOrder(this.order);
                // An order that cannot be found ends the step without an error.
                if (findOrder == null) {
                    return;
                }
                // An immediate source runs OrderFillAction now; any other source waits for a
                // request keyed by the session key, and OrderFillCallback handles the reply.
                if (this.getOrderSource().isImmediate()) {
                    this.runAction(new OrderFillAction(this, findOrder));
                    return;
                }
                this.request(this.getSession().getKey(), new OrderFillCallback(this, findOrder));
                return;
            }
        }
        this.setError(TimeTagLabels.NO_ORDER_CONTEXT.getText());
    }

    static Order getOrder(OrderFillState state) {
        return state.order;
    }
}
