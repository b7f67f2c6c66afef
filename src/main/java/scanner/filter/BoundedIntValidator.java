/*
 * Checks text typed into an integer entry. Blank or null text passes. Otherwise the number must
 * parse and lie between the fixed minValue and the field's current maximum.
 */
package scanner.filter;

import trader.common.document.DocumentValidator;

class BoundedIntValidator extends DocumentValidator {
    final int minValue;
    final IntField field;

    BoundedIntValidator(IntField field, int maxLength, boolean negativeAllowed, boolean groupingAllowed, int min, int max, int minValue) {
        super(maxLength, negativeAllowed, groupingAllowed, min, max);
        this.field = field;
        this.minValue = minValue;
    }

    @Override
    protected boolean isValid(String text) {
        // an empty entry is accepted
        if (text == null || text.trim()
                .length() == 0) {
            return true;
        }
        try {
            // Non-numeric text, decimals such as "1.5" and numbers beyond the long range all
            // throw, and the catch turns that into a rejection.
            long value = Long.parseLong(text);
            if (value < (long) this.minValue) {
                return false;
            }
            // The upper bound is read from the field on every check. With minValue 1 and a current
            // maximum of 50, "50" passes and "51" fails.
            return value <= (long) IntField.currentMax(this.field);
        }
        catch (Exception exception) {
            return false;
        }
    }
}
