package feature.fyi.lib.model;

import java.util.Collection;
import java.util.List;

import feature.fyi.lib.json.ErrorCode;
import feature.fyi.lib.json.IntJsonKey;
import feature.fyi.lib.json.JsonKey;
import feature.fyi.lib.json.StringCode;
import feature.fyi.lib.json.TextCode;

/**
 * A message whose fields are put under typed keys and written as JSON.
 */
public interface JsonSerializable extends IJSONMessage {

    boolean hasValue(JsonKey<?> key);

    void putValue(TextCode parameter, String val);

    void putValue(TextCode parameter, Integer val);

    void putValue(ErrorCode parameter, List<? extends JsonSerializable> val);

    void putValue(ErrorCode parameter, Collection<? extends Object> val);

    void putValue(StringCode parameter, boolean val);

    void putValue(IntJsonKey parameter, int value);

    /** Puts the current time. */
    void stampTime();

    String toMessageString(EncodeTypeValue encoder);

    /** The payload fields. */
    org.json.JSONObject toJson();

    /** The type, the version and the payload. */
    org.json.JSONObject toMessageJson(EncodeTypeValue encoder);
}
