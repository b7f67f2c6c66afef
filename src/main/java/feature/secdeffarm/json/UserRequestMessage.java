/*
 * FIX-style wrapper that carries a JSON request over the SecDefFarm session. Each instance takes a
 * new id from BaseSpec.nextId as its message name, which is also the key its reply handler is
 * stored under. encode(StringBuilder) writes four fields: the type (156 for a flagged request, 155
 * otherwise), the name, the request's FIX subtype and the request encoded as text.
 */
package feature.secdeffarm.json;

import feature.fyi.lib.json.AbstractJsonMessage;
import feature.fyi.lib.model.IJSONMessage;

import jfix.BaseSpec;
import jfix.FixPositionMessageBase;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public class UserRequestMessage extends FixPositionMessageBase {
    private static final String MESSAGE_NAME = "JSONUserRequestMessage";

    private final String messageName;
    private final AbstractJsonMessage request;

    @Override
    protected Appendable createBuffer() {
        return new StringBuilder(128);
    }

    public String getMessageName() {
        return messageName;
    }

    public UserRequestMessage(AbstractJsonMessage request) {
        this.messageName = BaseSpec.nextId(MESSAGE_NAME);
        this.request = request;
    }

    @Override
    public void encode(StringBuffer sb) {
        Logging.logWarning("Invalid usage");
    }

    @Override
    public void encode(StringBuilder sb) {
        boolean flag = SecDefFarmConnection.debugEnabled;
        int value = 0;
        if (request.isFlagged()) {
            value = 1;
        }
        if (!flag) {
            if (value != 0) {
                value = 156;
            } else {
                value = 155;
            }
        }
        appendField(sb, 6040, value);
        appendField(sb, 6556, messageName);
        appendField(sb, 8081, request.getFixSubtype().fixValue());
        appendField(sb, 8082, request.encode(IJSONMessage.EncodeTypeValue.FIX_ECONDING).toString());
        if (ExceptionCauses.counter != 0) {
            SecDefFarmConnection.debugEnabled = !flag;
        }
    }
}
