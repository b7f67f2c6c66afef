package feature.fyi.lib.json;

import feature.fyi.lib.FYIContext;

/**
 * The key of a text field. An int written under a text key is held under the int key of the
 * same name.
 */
public class TextCode extends JsonKey<String> {

    public TextCode(String name) {
        super(name);
    }

    /** The int key of the same name. */
    public IntJsonKey getKey() {
        return new IntJsonKey(getName());
    }

    @Override
    public void encode(AbstractJsonMessage message, org.json.JSONObject json) {
        try {
            if (json.has(getName())) {
                message.putValue(this, json.optString(getName()));
            }
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
        }
    }

    @Override
    public String decode(AbstractJsonMessage message) {
        return message.getString(this);
    }

    /** The text, or the default when the message holds none. */
    public String decodeOrDefault(AbstractJsonMessage message, String defaultValue) {
        return message.hasValue(this) ? message.getString(this) : defaultValue;
    }
}
