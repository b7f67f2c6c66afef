package feature.market;

import belvalio.SizeDisplayType;

/**
 * Formats an amount of money in its currency, e.g. "$9,500".
 */
public final class AmountFormatter {

   private AmountFormatter() {
   }

   public static String format(SizeDisplayType type, double amount, String currency) {
      return MarketFormat.formatSize(type, amount, 1, true, currency);
   }
}
