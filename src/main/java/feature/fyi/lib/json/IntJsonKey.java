/*
 * An Integer-typed key: encode copies its field from JSON into a message when the field is
 * present, and decode reads the value back, falling back to a chosen default.
 */
package feature.fyi.lib.json;

import feature.fyi.lib.FYIContext;

public class IntJsonKey extends JsonKey<Integer> {
    // returned by decode when the message holds no value for this key
    Integer _value = Integer.MAX_VALUE;

    public IntJsonKey(String str, Integer value) {
        this(str);
        // Replaces the Integer.MAX_VALUE fallback with the given default.
        _value = value;
    }

    @Override
    public void encode(AbstractJsonMessage message, org.json.JSONObject json) {
        try {
            // An absent field leaves the message unchanged, and a non-int field goes to the error
            // handler.
            if (json.has(getName())) {
                message.putValue(this, json.getInt(getName()));
            }
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
        }
    }

    @Override
    public Integer decode(AbstractJsonMessage message) {
        return message.getIntValue(this, _value);
    }

    public IntJsonKey(String name) {
        super(name);
    }
}
