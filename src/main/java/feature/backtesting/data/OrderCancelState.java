/*
 * An order state step that cancels an order. It needs an order source, looks up the current order
 * that matches the stored one, and hands that order to an OrderCancelAction.
 */
package feature.backtesting.data;

import trader.common.tag.TimeTagLabels;
import trader.order.Order;

public class OrderCancelState extends OrderState {

    private final Order order;

    public OrderCancelState(final CompositionWeights compositionWeights, final Order order) {
        super(compositionWeights);
        this.order = order;
    }

    @Override
    protected void process() {
        // Without an order source nothing can be cancelled, so an error text is set and no action
        // runs.
        if (this.getOrderSource() == null) {
            this.setError(TimeTagLabels.NO_ORDER_SOURCE.getText());
            return;
        }
        final Order findOrder = this.findOrder(this.order);
        // An order that cannot be found ends the step quietly, with no error set.
        if (findOrder == null) {
            return;
        }
        this.runAction(new OrderCancelAction(this, findOrder));
    }

    static Order getOrder(OrderCancelState state) {
        return state.order;
    }

    static void reportError(OrderCancelState state, String message) {
        state.setError(message);
    }
}
