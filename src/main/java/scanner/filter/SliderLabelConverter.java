package scanner.filter;

import java.text.ParseException;

import veldaren.TextCodec;

class SliderLabelConverter implements TextCodec {
    final SliderField field;

    SliderLabelConverter(SliderField field) {
        this.field = field;
    }

    @Override
    public String toText(int n) {
        return String.valueOf(n);
    }

    @Override
    public int fromText(String string) {
        try {
            return AbstractField.numberFormat.parse(string)
                    .intValue();
        }
        catch (ParseException parseException) {
            return 0;
        }
    }
}
