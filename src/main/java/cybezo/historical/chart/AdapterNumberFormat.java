/*
 * Adapts a ShortNumberFormatter to the NumberFormats type so it can stand wherever a NumberFormat
 * is expected.
 */
package cybezo.historical.chart;

import java.text.FieldPosition;

import feature.formatter.ShortNumberFormatter;

import jutils.NumberFormats;

class AdapterNumberFormat extends NumberFormats {

  private final ShortNumberFormatter formatter;

  private AdapterNumberFormat() {
    formatter = new ShortNumberFormatter();
  }

  @Override
  public StringBuffer format(final double value, final StringBuffer sb, final FieldPosition p) {
    final StringBuffer fieldBuffer = new StringBuffer();
    final String text = formatter.format(value);
    fieldBuffer.append(text);
    return fieldBuffer;
  }
}
