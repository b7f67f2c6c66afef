/*
 * Converts slider values to label text as plain decimal strings. Label text is read back through
 * the shared AbstractField number format, and any text that fails to parse maps to 0.
 */
package scanner.filter;

import java.text.ParseException;

import veldaren.TextCodec;

class SliderLabelConverter implements TextCodec {
    final SliderField field;

    SliderLabelConverter(SliderField field) {
        this.field = field;
    }

    @Override
    public String toText(int value) {
        return String.valueOf(value);
    }

    @Override
    public int fromText(String text) {
        try {
            return AbstractField.numberFormat.parse(text)
                    .intValue();
        }
        catch (ParseException parseException) {
            return 0;
        }
    }
}
