/*
 * Error-type order message for free text; its display text is the TEXT_ERROR template filled with
 * that text as the only argument.
 */
package feature.pb.data.order;

import trader.common.tag.TimeTagLabels;

public class TaggedErrorMessage extends OrderMessage {
    private final String text;
    private final String display;

    public String getText() {
	return this.text;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public TaggedErrorMessage(String text) {
	super(OrderMessage.Type.ERROR);

	this.text = text;
	this.display = TimeTagLabels.TEXT_ERROR.format(new String[] { this.text });
    }

}
