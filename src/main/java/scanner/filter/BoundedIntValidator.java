package scanner.filter;

import trader.common.document.DocumentValidator;

class BoundedIntValidator extends DocumentValidator {
    final int minValue;
    final IntField field;

    BoundedIntValidator(IntField field, int a3, boolean bl, boolean bl2, int a6, int a7, int minValue) {
        super(a3, bl, bl2, a6, a7);
        this.field = field;
        this.minValue = minValue;
    }

    @Override
    protected boolean isValid(String string) {
        // an empty entry is accepted
        if (string == null || string.trim()
                .length() == 0) {
            return true;
        }
        try {
            long value = Long.parseLong(string);
            if (value < (long) this.minValue) {
                return false;
            }
            return value <= (long) IntField.currentMax(this.field);
        }
        catch (Exception exception) {
            return false;
        }
    }
}
