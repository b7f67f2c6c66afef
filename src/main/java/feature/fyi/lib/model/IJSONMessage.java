package feature.fyi.lib.model;

import feature.fyi.lib.json.MessageType;
import feature.fyi.lib.json.TextCode;

/**
 * A message of the FYI protocol, written as JSON.
 */
public interface IJSONMessage {

    /**
     * How the type of a message is written. A message in a FIX envelope names its full subtype,
     * since the envelope carries no session field; plain JSON names the type, and the subtype
     * goes under the session key.
     */
    enum EncodeTypeValue {
        FIX_ECONDING {
            @Override
            public void encode(org.json.JSONObject json, TextCode key, MessageType type, MessageType messageType) throws org.json.JSONException {
                json.put(key.getName(), messageType.fixValue());
            }
        },
        JSON_ENCODING {
            @Override
            public void encode(org.json.JSONObject json, TextCode key, MessageType type, MessageType messageType) throws org.json.JSONException {
                json.put(key.getName(), type.getCode());
            }
        };

        /** Writes the type under the key. */
        public abstract void encode(org.json.JSONObject json, TextCode key, MessageType type, MessageType messageType) throws org.json.JSONException;
    }
}
