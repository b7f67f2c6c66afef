package feature.spreadbuilder;

import trader.order.OrderActionType;

/**
 * The action that the builder applies to its spread order; it tells the listeners that the
 * order's status changed.
 */
class SpreadOrderActionType implements OrderActionType {
    final SpreadBuilder owner;

    SpreadOrderActionType(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void apply() {
        owner.fireEvent(owner, OptionSpreadEvent.Type.ORDER_STATUS);
    }
}
