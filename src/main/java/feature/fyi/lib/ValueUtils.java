package feature.fyi.lib;

import org.json.JSONObject;

/**
 * Value helpers of the FYI messages.
 */
public final class ValueUtils {

    /**
     * The JSON value of a text: a number, true, false or null when the text is one, else the text.
     */
    public static Object toJsonValue(String text) {
        return JSONObject.stringToValue(text);
    }

    /** Equal when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private ValueUtils() {
    }
}
