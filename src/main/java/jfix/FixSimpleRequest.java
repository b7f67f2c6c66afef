/*
 * Builds a bare request that carries only a type field and a per-instance id, and names the label
 * used when such a request is rejected.
 */
package jfix;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.readonly.RejectDescProvider;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.Logging;

public class FixSimpleRequest extends FixPositionMessageBase implements RejectDescProvider {

    private static final AtomicInteger idCounter = new AtomicInteger();

    private final int requestId;

    public FixSimpleRequest() {
        // getAndIncrement hands out 0 to the first instance, then 1, 2 and so on, from a counter
        // shared by all instances.
        requestId = idCounter.getAndIncrement();
    }

    public int getRequestId() {
        return requestId;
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
        appendField(sb, 6040, 84);
        appendField(sb, 6556, requestId);
    }

    @Override
    public ActionTag getRejectDesc() {
        // The same rejection label is returned for every instance, whatever its id.
        return TimeTagLabels.REQUEST_REJECTED;
    }
}
