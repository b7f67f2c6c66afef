package feature.fyi.lib.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The key of the nested object that holds a message's payload fields.
 */
public class PairCode extends JsonKey<org.json.JSONObject> {

    public PairCode(String name) {
        super(name);
    }

    /**
     * Reads every field of the nested object into the message: numbers under int keys, texts
     * under text keys, booleans under flag keys and arrays under array keys.
     */
    @Override
    public void encode(AbstractJsonMessage message, org.json.JSONObject json) {
        org.json.JSONObject payload = json.optJSONObject(getName());
        if (payload == null) {
            return;
        }
        for (String name : payload.keySet()) {
            Object value = payload.get(name);
            if (value instanceof Integer) {
                message.putValue(new IntJsonKey(name), ((Integer) value).intValue());
            } else if (value instanceof String) {
                message.putValue(new TextCode(name), (String) value);
            } else if (value instanceof Boolean) {
                message.putValue(new StringCode(name), ((Boolean) value).booleanValue());
            } else if (value instanceof org.json.JSONArray) {
                List<Object> values = new ArrayList<Object>();
                for (Object element : (org.json.JSONArray) value) {
                    values.add(element);
                }
                message.putValue(new ErrorCode(name), values);
            }
        }
    }

    @Override
    public org.json.JSONObject decode(AbstractJsonMessage message) {
        return message.toJson();
    }
}
