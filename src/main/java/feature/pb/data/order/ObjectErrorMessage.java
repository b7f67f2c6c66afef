/*
 * Error-type order message holding an OrderState; its display text is built once at construction
 * as the ORDER_STATE label, a colon, a space and the state's string form.
 */
package feature.pb.data.order;

import jibtypes.OrderState;

import trader.common.tag.TimeTagLabels;

public class ObjectErrorMessage extends OrderMessage {
    private final OrderState value;
    private final String display;

    public OrderState getValue() {
	return this.value;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public ObjectErrorMessage(OrderState orderStatus) {
	super(OrderMessage.Type.ERROR);
	this.value = orderStatus;
	this.display = TimeTagLabels.ORDER_STATE.getText() + ":" + " " + this.value;
    }

}
