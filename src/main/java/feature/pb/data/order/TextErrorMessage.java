/*
 * Error-type order message for free text; its display text is the ERROR label, a colon, a space
 * and the text, joined at construction.
 */
package feature.pb.data.order;

import trader.common.tag.TimeTagLabels;

public class TextErrorMessage extends OrderMessage {
    private final String text;
    private final String display;

    public String getText() {
	return this.text;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public TextErrorMessage(String text) {
	super(OrderMessage.Type.ERROR);

	this.text = text;
	this.display = TimeTagLabels.ERROR.getText() + ":" + " " + this.text;
    }

}
