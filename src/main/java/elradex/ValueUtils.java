package elradex;

import java.util.Collection;

/**
 * Tells whether a value is present: not null, and neither blank text, an empty collection nor an
 * unset number.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    public static boolean isPresent(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Number) {
            return Decimals.isDefined(((Number) value).doubleValue());
        }
        return true;
    }
}
