package feature.market;

import belvalio.SizeDisplayType;

/**
 * Formats a size or an amount in its currency, e.g. "$0".
 */
public final class SizeFormatter {

   private SizeFormatter() {
   }

   public static String format(SizeDisplayType type, double size, String currency) {
      return MarketFormat.formatSize(type, size, 1, true, currency);
   }
}
