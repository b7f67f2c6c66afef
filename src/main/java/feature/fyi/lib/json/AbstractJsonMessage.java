/*
 * Holds a message's type, version and an insertion-ordered payload map from JSON keys to values,
 * and turns them into JSON. The typed putValue methods fill the map and skip nulls and the
 * Integer.MAX_VALUE marker, while the getters read values back with defaults. toJson turns the
 * payload into an object, and toMessageJson wraps that object with the encoded type and the
 * version under the protocol field. The header builders write only the type, the version and
 * session or status fields, never the payload. The instance builders report exceptions to the
 * context's error handler and return null, while the static builders throw JSONException.
 */
package feature.fyi.lib.json;

import feature.fyi.lib.communication.MessageCodes;
import feature.fyi.lib.communication.FYIMessageSubtype.FYIMessageSubtypeEnum;
import feature.fyi.lib.FYIContext;
import feature.fyi.lib.ValueUtils;
import feature.fyi.lib.model.IJSONMessage.EncodeTypeValue;
import feature.fyi.lib.model.JsonSerializable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Root json message, holding the message type, the version and the payload
 * fields.
 */
public abstract class AbstractJsonMessage implements JsonSerializable {
    /**
     * Default returned by getString for a missing key, and passed as the session fallback when
     * getSubtype decodes the type.
     */
    public static final String EMPTY_STRING = "";

    private final MessageType type;
    private final int version;

    /**
     * Payload data: may contain integers, Strings or JSON arrays.
     */
    private final Map<JsonKey<?>, Object> payload = new LinkedHashMap<JsonKey<?>, Object>();

    /**
     * Set only by the constructors and read only through isFlagged.
     */
    private final boolean flagged;

    @Override
    public boolean hasValue(JsonKey<?> key) {
        // No putValue overload stores null, so a key that is present always holds a value here.
        return payload.get(key) != null;
    }

    public int getVersion() {
        return version;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public MessageType getSubtype() {
        // Recomputed on each call from the stored type and the session value decoded from this
        // message, with the empty string standing in when there is none.
        return FYIMessageSubtypeEnum.decodeType(this.getType(), MessageCodes.SESSION.decodeOrDefault(this, AbstractJsonMessage.EMPTY_STRING));
    }

    private Object getPayloadValue(JsonKey<?> key) {
        return payload.get(key);
    }

    public MessageType getType() {
        return type;
    }

    /** The type that a FIX envelope names: the subtype. */
    protected MessageType getMessageType() {
        return getSubtype();
    }

    /** The subtype, for the FIX envelope's subtype field. */
    public MessageSubtype getFixSubtype() {
        return getSubtype();
    }

    /** The whole message as JSON in the given encoding. */
    public org.json.JSONObject encode(EncodeTypeValue encoder) {
        return toMessageJson(encoder);
    }

    /**
     * The reply text as JSON; text that is no JSON object comes back as an error message that
     * holds it.
     */
    public org.json.JSONObject parseResponse(String text) {
        try {
            return new org.json.JSONObject(text);
        }
        catch (org.json.JSONException e) {
            return buildErrorMessage(text);
        }
    }

    /**
     * Hook for subclasses to write their own fields; does nothing by default.
     */
    public void writeFields(ErrorCode methodCode, org.json.JSONObject json) {}

    protected AbstractJsonMessage(MessageType type, int version) {
        this(type, version, false);
    }

    protected AbstractJsonMessage(MessageType type, int version, boolean flagged) {
        super();
        this.type = type;
        this.version = version;
        this.flagged = flagged;
    }

    @Override
    public void putValue(TextCode parameter, String val) {
        // A null value is ignored rather than stored, so any earlier value under the key stays.
        if (val != null) {
            payload.put(parameter, val);
        }
    }

    @Override
    public void putValue(TextCode parameter, Integer val) {
        if (val != null) {
            // Unlike the String overload, this entry is keyed by parameter.getKey() instead of by
            // the parameter itself.
            payload.put(parameter.getKey(), val);
        }
    }

    @Override
    public void putValue(ErrorCode parameter, List<? extends JsonSerializable> val) {
        if (val != null) {
            // The array holds each element's toJson result, in list order.
            org.json.JSONArray json = new org.json.JSONArray();
            for (JsonSerializable message : val) {
                json.put(message.toJson());
            }
            payload.put(parameter, json);
        }
    }

    @Override
    public void putValue(ErrorCode parameter, Collection<? extends Object> val) {
        if (val != null) {
            org.json.JSONArray json = new org.json.JSONArray();
            for (Object message : val) {
                json.put(message);
            }
            payload.put(parameter, json);
        }
    }

    public void addValue(ErrorCode parameter, Object val) {
        // Appends to the array already stored, or to a new one; if the stored value is not a
        // JSONArray, nothing changes.
        Object result = payload.get(parameter);

        if (result == null) {
            result = new org.json.JSONArray();
        }

        if (result instanceof org.json.JSONArray) {
            ((org.json.JSONArray) result).put(val);

            payload.put(parameter, result);
        }
    }

    @Override
    public void putValue(StringCode parameter, boolean val) {
        // Booleans are stored as 1 or 0, which getFlag reads back.
        payload.put(parameter, (val ? 1 : 0));
    }

    @Override
    public void putValue(IntJsonKey parameter, int value) {
        // Integer.MAX_VALUE means "no value", so it is never stored; a missing value read by
        // getIntValue and written back therefore stays missing.
        if (value != Integer.MAX_VALUE) {
            payload.put(parameter, value);
        }
    }

    @Override
    public void stampTime() {
        // Whole seconds: milliseconds divided by 1000 with integer division, then cast to int.
        putValue(MessageCodes.TRUE_TEXT, (int) (System.currentTimeMillis() / 1000));
    }

    public int getIntValue(IntJsonKey parameter) {
        // The cast throws ClassCastException if the key holds a non-Integer value.
        Integer num = (Integer) getPayloadValue(parameter);
        return num == null ? Integer.MAX_VALUE : num;
    }

    public org.json.JSONArray getArray(ErrorCode parameter) {
        // Returns null when the key has no array.
        return (org.json.JSONArray) getPayloadValue(parameter);
    }

    public org.json.JSONArray getOrCreateArray(ErrorCode parameter) {
        org.json.JSONArray array = (org.json.JSONArray) getPayloadValue(parameter);
        if (array == null) {
            array = new org.json.JSONArray();
            // The new array is stored before it is returned, so later appends through the returned
            // reference land in the payload.
            payload.put(parameter, array);
        }
        return array;
    }

    public Integer getIntValue(IntJsonKey parameter, Integer defaultValue) {
        Integer num = (Integer) getPayloadValue(parameter);
        return num == null ? defaultValue : num;
    }

    public boolean getFlag(StringCode parameter, boolean defaultValue) {
        Integer num = (Integer) getPayloadValue(parameter);
        if (num == null) {
            return defaultValue;
        }
        // Only 1 counts as true; any other stored number, for example 2, gives false.
        return (num == 1);
    }

    public String getString(TextCode parameter) {
        String retString = (String) getPayloadValue(parameter);
        return retString != null ? retString : EMPTY_STRING;
    }

    @Override
    public String toMessageString(EncodeTypeValue encoder) {
        try {
            // A null from toMessageJson makes toString throw here; the exception goes to the
            // handler and the method returns null.
            return toMessageJson(encoder).toString();
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    @Override
    public org.json.JSONObject toJson() {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            // Keys are visited in insertion order because the payload is a LinkedHashMap.
            for (JsonKey<?> key : payload.keySet()) {
                Object value = payload.get(key);

                // string values are converted before they are written
                if (value instanceof String) {
                    value = ValueUtils.toJsonValue((String) value);
                }

                // A key's toString is its name, so each field is written under that name.
                json.put(key.toString(), value);
            }

            return json;
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    @Override
    public org.json.JSONObject toMessageJson(EncodeTypeValue encoder) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();

            // The encoder writes both the stored type and the subtype under the TEXT code.
            encoder.encode(json, MessageCodes.TEXT, this.type, getMessageType());

            json.put(MessageCodes.VERSION.getName(), version);
            // The payload object is nested under the protocol field, next to the version.
            json.put(MessageCodes.PROTOCOL.getName(), toJson());

            return json;
        }
        catch (Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    public org.json.JSONObject buildErrorMessage(String error) {
        try {
            final org.json.JSONObject json = buildBaseHeader();
            // The error text is added next to the type, version and session header.
            json.put(MessageCodes.ERROR_RESULT.getName(), error);

            return json;
        }
        catch (final Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    /**
     * Builds the header holding the type, the version and the session value
     * under the protocol field.
     */
    protected org.json.JSONObject buildBaseHeader() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();

        // Always uses the FIX encoding, whatever encoder other methods were given.
        EncodeTypeValue.FIX_ECONDING.encode(json, MessageCodes.TEXT, this.type, getMessageType());

        json.put(MessageCodes.VERSION.getName(), version);

        org.json.JSONObject headerJson = new org.json.JSONObject();
        // The protocol object here holds only the session value, not the payload.
        headerJson.put(MessageCodes.SESSION.getName(), MessageCodes.SESSION.decode(this));

        json.put(MessageCodes.PROTOCOL.getName(), headerJson);

        return json;
    }

    public static org.json.JSONObject buildFlagged(MessageType type, int version) throws org.json.JSONException {
        org.json.JSONObject json = buildBase(type, version);
        // The status field is set to true on the bare envelope.
        json.put(MessageCodes.OK_STATUS.getName(), true);
        return json;
    }

    public static org.json.JSONObject buildFlagged(MessageType type, int version, String method) throws org.json.JSONException {
        org.json.JSONObject json = buildBase(type, version);
        // The same method string goes under both the error-result and method fields.
        json.put(MessageCodes.ERROR_RESULT.getName(), method);
        json.put(MessageCodes.METHOD_DEF.getName(), method);
        return json;
    }

    public static org.json.JSONObject buildBase(MessageType type, int version) throws org.json.JSONException {
        // a subtype is written under its parent type
        MessageType intermediate = type;
        MessageType parent = null;
        // A subtype's parent becomes the main type, and the subtype itself is still passed as the
        // second value; for example, a subtype S with parent P encodes as (P, S).
        if (intermediate instanceof FYIMessageSubtypeEnum) {
            parent = ((FYIMessageSubtypeEnum) type).parentType();
            intermediate = parent;
        }

        org.json.JSONObject json = new org.json.JSONObject();

        EncodeTypeValue.JSON_ENCODING.encode(json, MessageCodes.TEXT, intermediate, type);

        json.put(MessageCodes.VERSION.getName(), version);

        // Only subtypes get a protocol object, and it holds just their session code.
        if (type instanceof FYIMessageSubtypeEnum) {
            org.json.JSONObject headerJson = new org.json.JSONObject();
            EncodeTypeValue.JSON_ENCODING.encode(headerJson, MessageCodes.SESSION, type, type);

            json.put(MessageCodes.PROTOCOL.getName(), headerJson);
        }
        return json;
    }

    public org.json.JSONObject buildFlaggedHeader() {
        try {
            final org.json.JSONObject json = buildBaseHeader();
            json.put(MessageCodes.OK_STATUS.getName(), true);
            return json;
        }
        catch (final Exception e) {
            FYIContext.getInstance().getErrorHandler().onError(e);
            return null;
        }

    }

    protected void encodeKeys(org.json.JSONObject json, JsonKey<?>[] keys) {
        for (JsonKey<?> key : keys) {
            // Each key reads its own field from the JSON into this message; an IntJsonKey, for
            // example, stores a value only when the field is present.
            key.encode(this, json);
        }
    }

    @Override
    public String toString() {
        // Calls getSubtype, so each call decodes the session value again.
        return getClass().getSimpleName() + " [type " + type + ", subtype " + getSubtype() + ", version " + version + ", payload=" + payload + "]";
    }
}
