/*
 * Error-type order message holding a numeric code; its display text is built once at construction
 * as the ERROR_CODE label, a colon, a space and the code.
 */
package feature.pb.data.order;

import trader.common.tag.TimeTagLabels;

public class CodeErrorMessage extends OrderMessage {
    private final int code;
    private final String display;

    public int getCode() {
	return this.code;
    }

    @Override
    public String toString() {
	return this.display;
    }

    public CodeErrorMessage(int code) {
	super(OrderMessage.Type.ERROR);
	this.code = code;
	this.display = TimeTagLabels.ERROR_CODE.getText() + ":" + " " + this.code;
    }

}
