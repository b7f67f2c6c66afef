package cybezo.financials;

/**
 * Reads the numbers of financial statements: digits with optional thousands separators, a minus
 * sign or parentheses for negative values, scaled by a factor such as a million.
 */
final class ValueParser {

    private ValueParser() {
    }

    /** The scaled value of the text, or null when the text is no number. */
    static Double parse(String text, double scale) {
        if (text == null) {
            return null;
        }
        String s = text.trim().replace(",", "");
        boolean negative = s.startsWith("(") && s.endsWith(")");
        if (negative) {
            s = s.substring(1, s.length() - 1).trim();
        }
        if (s.length() == 0) {
            return null;
        }
        try {
            double value = Double.parseDouble(s) * scale;
            return negative ? -value : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
