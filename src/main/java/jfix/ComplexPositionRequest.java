/*
 * Builds a position request for one account as a tagged message. Its fields are written only into
 * the StringBuilder that newBuilder supplies, and the request type decides whether the request
 * subscribes.
 */
package jfix;

import jalrotor.def.AccountSpec;

public class ComplexPositionRequest extends FixPositionMessageBase {
    private final FixComboPositionRequest.RequestType requestType;
    private final AccountSpec account;

    public ComplexPositionRequest(AccountSpec account, FixComboPositionRequest.RequestType requestType) {
        this.account = account;
        this.requestType = requestType;
    }

    @Override
    protected Appendable newBuilder() {
        return new StringBuilder(128);
    }

    @Override
    public void appendFields(StringBuffer sbuf) {
        // This overload only logs a warning and appends nothing, so a caller that passes a
        // StringBuffer gets an empty field section.
        obtator.jutils.Logging.logWarning("Invalid usage");
    }

    @Override
    public void appendFields(StringBuilder sbuf) {
        this.appendTag(sbuf, 6040, 140);
        this.appendTagValue(sbuf, 1, account.getAccountCode());
        // SUBSCRIBE writes 1. Every other request type, null included, writes 0.
        this.appendTag(sbuf, 6544, this.requestType == FixComboPositionRequest.RequestType.SUBSCRIBE ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ComplexPositionRequest:" + this.account + "-" + this.requestType;
    }
}
