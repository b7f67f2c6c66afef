package feature.company.ratios;

import java.text.NumberFormat;

/**
 * Formats ratio values with a shared number format. Number formats are not thread safe, so the
 * format is used under its own lock.
 */
public final class ValueFormatter {
  private ValueFormatter() { }

  public static String format(NumberFormat format, double value) {
    synchronized (format) {
      return format.format(value);
    }
  }
}
