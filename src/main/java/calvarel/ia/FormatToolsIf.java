package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Date and number formats for analysis displays.
 */
@DontObfuscate
public interface FormatToolsIf {

    DateFormat getDateFormat();

    DateFormat getDateFormat(String dateFormat);

    DateFormat getDateFormat(String dateFormat, Locale locale);

    DecimalFormat getNumberFormat();

    DecimalFormat getNumberFormat(String formatStr);

    DecimalFormat getNumberFormat(Locale locale);

    DecimalFormat getNumberFormat(String format, Locale locale);

    DecimalFormat getNumberFormat(String formatStr, DecimalFormatSymbols symbols);

    NumberFormat getInstanceOfNumberFormat();

    NumberFormat getInstanceOfNumberFormat(Locale inLocale);

    NumberFormat getNumberInstanceOfNumberFormat();

    NumberFormat getNumberInstanceOfNumberFormat(Locale inLocale);

    NumberFormat getIntegerInstanceOfNumberFormat();

    NumberFormat getIntegerInstanceOfNumberFormat(Locale inLocale);

    NumberFormat getCurrencyInstanceOfNumberFormat();

    NumberFormat getCurrencyInstanceOfNumberFormat(Locale inLocale);

    NumberFormat getPercentInstanceOfNumberFormat();

    NumberFormat getPercentInstanceOfNumberFormat(Locale inLocale);
}
