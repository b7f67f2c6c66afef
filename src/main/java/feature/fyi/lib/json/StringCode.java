package feature.fyi.lib.json;

import feature.fyi.lib.FYIContext;

/**
 * The key of a flag, written as 1 or 0.
 */
public class StringCode extends JsonKey<Boolean> {

    public StringCode(String name) {
        super(name);
    }

    @Override
    public void encode(AbstractJsonMessage message, org.json.JSONObject json) {
        try {
            if (json.has(getName())) {
                message.putValue(this, json.optInt(getName()) == 1 || json.optBoolean(getName()));
            }
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
        }
    }

    @Override
    public Boolean decode(AbstractJsonMessage message) {
        return message.getFlag(this, false);
    }
}
