/*
 * Formats chart values scaled down to thousands or millions with a K or M suffix, choosing the
 * decimal pattern once from a sample magnitude passed to the constructor.
 */
package cybezo.historical.chart;

import java.text.FieldPosition;
import java.text.NumberFormat;

import jutils.ErrorLog;
import jutils.NumberFormats;

public class AbbreviatedNumberFormat extends NumberFormats {

  private final NumberFormat valueFormat;
  private final String zeroLabel;
  private int divisor;
  private char suffix;

  AbbreviatedNumberFormat(double value) {
    // Above 9,999,999 it uses M and 1,000,000, otherwise K and 1000. A sample of 250,000 gives 250
    // after division, which is above 99, so the one-decimal format is kept.
    if (value > 9999999){
      suffix = 'M';
      divisor = 1000000;
    } else {
      suffix = 'K';
      divisor = 1000;
    }
 
    value /= divisor;
      
    valueFormat = value > 99 ? (value > 999) ? ChartFormats.getThousandsFormat() : ChartFormats.getOneDecimalFormat()
      : ChartFormats.getTwoDecimalFormat();
    final StringBuffer sb = new StringBuffer();
    zeroLabel = valueFormat.format(0l, sb, new FieldPosition(0)).toString();
  }

  @Override
  public StringBuffer format(final double value, final StringBuffer sb, final FieldPosition fieldPosition) {
    final StringBuffer buffer = valueFormat.format(value / divisor, sb, fieldPosition);
    // A result that prints the same as zero becomes a bare "0" with no suffix; this clears the
    // whole buffer, including any text the caller put there before.
    if (ErrorLog.isSameText(buffer.toString(), zeroLabel)) {
      buffer.setLength(0);
      buffer.append('0');
    } else {
      buffer.append(suffix);
    }
    return buffer;
  }

}
