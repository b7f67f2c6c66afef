package jfix;

import jutils.ErrorLog;

/**
 * Text helpers for the values of FIX fields.
 */
public final class FixStrings {

    private FixStrings() {
    }

    /** The value trimmed; null for a null or blank value. */
    public static String normalize(String value) {
        return ErrorLog.normalize(value);
    }
}
