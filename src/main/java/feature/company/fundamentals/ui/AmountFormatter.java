package feature.company.fundamentals.ui;

import java.text.DecimalFormat;

/**
 * Formats money amounts of the fundamentals data with grouping and two to four decimals.
 */
public final class AmountFormatter {
  private static final ThreadLocal<DecimalFormat> FORMAT=ThreadLocal.withInitial(() -> new DecimalFormat("#,##0.00##"));

  private AmountFormatter() { }

  public static String format(double amount) {
    return FORMAT.get().format(amount);
  }
}
