package scanner.filter.ui;

import jutils.ErrorLog;

/**
 * The label shown beside a range for the type of its field, such as "%" for a percent field.
 */
public final class FieldLabels {
    private FieldLabels() {
    }

    public static String labelFor(String fieldType) {
        if (ErrorLog.isEmpty(fieldType)) {
            return null;
        }
        switch (fieldType.toLowerCase()) {
        case "percent":
            return "%";
        case "price":
        case "currency":
            return "$";
        case "volume":
            return "shares";
        default:
            return fieldType;
        }
    }
}
