package feature.pb.data.order;

import jclient.PriceType;

import trader.common.tag.TimeTagLabels;

/**
 * Warning-type order message for a price type; its display text is the PRICE_TYPE_WARNING template
 * filled with the price's string form as the only argument.
 */
public class PriceWarningMessage extends OrderMessage {
    private final PriceType price;
    private final String display;

    public PriceType getPrice() {
	return this.price;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public PriceWarningMessage(PriceType price) {
	super(OrderMessage.Type.WARNING);
	this.price = price;
	this.display = TimeTagLabels.PRICE_TYPE_WARNING.format(new String[] { String.valueOf(this.price) });
    }

}
