/*
 * Error-type order message for a price type; its display text is the PRICE_TYPE_ERROR template
 * filled with the price's string form as the only argument.
 */
package feature.pb.data.order;

import jclient.PriceType;

import trader.common.tag.TimeTagLabels;

public class PriceErrorMessage extends OrderMessage {
    private final PriceType price;
    private final String display;

    public PriceType getPrice() {
	return this.price;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public PriceErrorMessage(PriceType price) {
	super(OrderMessage.Type.ERROR);
	this.price = price;
	this.display = TimeTagLabels.PRICE_TYPE_ERROR.format(new String[] { String.valueOf(this.price) });
    }

}
