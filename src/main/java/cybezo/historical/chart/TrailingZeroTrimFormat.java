/*
 * Wraps another NumberFormat and, unless disabled, strips trailing zeros after a decimal point
 * from its output; ChartFormats.trimmedFormat disables trimming for scales below 100.
 */
package cybezo.historical.chart;

import java.text.FieldPosition;
import java.text.NumberFormat;

import jutils.NumberFormats;

class TrailingZeroTrimFormat extends NumberFormats {

  private final NumberFormat delegate;
  private final boolean trimDisabled;

  TrailingZeroTrimFormat(final NumberFormat delegate, final boolean trimDisabled) {
    this.delegate = delegate;
    this.trimDisabled = trimDisabled;
  }

  @Override
  public StringBuffer format(double number, StringBuffer sb, FieldPosition p){
    StringBuffer formatted = delegate.format(number, sb, p);
    return trimDisabled ? formatted : trimIfDecimal(formatted);
  }

  // Drops one trailing '0' when the decimal point sits 5 places from the end, then again when it sits 4 places from the end.
  private StringBuffer trimIfDecimal(StringBuffer buffer){
    // For example "12.3400" loses one zero here and another in the second check, ending as
    // "12.34"; the end > 0 test means a point at index 0 is never matched.
    int end = buffer.length() - 5;
    if(end > 0 && buffer.charAt(end) == '.'){
      end = buffer.length() - 1;
      if(end > 0 && buffer.charAt(end) == '0'){
        buffer.setLength(end);
      }
    }
    end = buffer.length() - 4;
    if(end > 0 && buffer.charAt(end) == '.'){
      end = buffer.length() - 1;
      if(end > 0 && buffer.charAt(end) == '0'){
        buffer.setLength(end);
      }
    }
    return buffer;
  }
}
