package feature.fyi.lib.json;

import java.util.ArrayList;
import java.util.List;

import feature.fyi.lib.FYIContext;

/**
 * The key of an array field.
 */
public class ErrorCode extends JsonKey<org.json.JSONArray> {

    public ErrorCode(String name) {
        super(name);
    }

    @Override
    public void encode(AbstractJsonMessage message, org.json.JSONObject json) {
        try {
            org.json.JSONArray array = json.optJSONArray(getName());
            if (array != null) {
                List<Object> values = new ArrayList<Object>();
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.get(i));
                }
                message.putValue(this, values);
            }
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
        }
    }

    @Override
    public org.json.JSONArray decode(AbstractJsonMessage message) {
        return message.getArray(this);
    }
}
