/*
 * Builds one service auth proof request: each instance takes a new id from a class-wide counter
 * and writes four tag/value fields, together with the session id and account code given at
 * construction. The buffer, field-writing and framing steps come from FixPositionMessageBase.
 */
package jfix;

import java.util.concurrent.atomic.AtomicInteger;

import obtator.jutils.Logging;

public class FixServiceAuthProofRequest extends FixPositionMessageBase {

    public static final int TYPE_CODE = 0;

    /**
     * Shared by every instance in the process; incrementAndGet means the first request gets id 1,
     * and the value wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger idCounter = new AtomicInteger();

    private final int requestId;
    private final String sessionId;
    private final String accountCode;

    public int getRequestId() {
        return this.requestId;
    }

    public FixServiceAuthProofRequest(String id, String accountCode) {
        requestId = idCounter.incrementAndGet();
        sessionId = id;
        this.accountCode = accountCode;
    }

    @Override
    protected Appendable newBuffer() {
        return new StringBuilder(128);
    }

    @Override
    public void appendInvalid(StringBuffer sb) {
        Logging.logWarning("Invalid usage");
    }

    @Override
    public void appendFields(StringBuilder sb) {
        // Fields are appended in a fixed order: tag 6040 with 144, tag 6556 with the request id,
        // then session id and account code.
        appendField(sb, 6040, 144);
        appendField(sb, 6556, getRequestId());

        appendField(sb, 8039, this.sessionId);
        appendField(sb, 8040, this.accountCode);
    }

    @Override
    public String toString() {
        // Example: id 3, session "S1", account "U1" gives "FixServiceAuthProofRequest id:3
        // sessionID:S1 [U1]".
        return new StringBuilder("FixServiceAuthProofRequest id:").append(getRequestId())
                .append(" sessionID:")
                .append(this.sessionId)
                .append(" [")
                .append(this.accountCode)
                .append("]")
                .toString();
    }
}
