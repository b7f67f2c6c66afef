package feature.market;

import java.text.DecimalFormat;

import belvalio.SizeDisplayType;

/**
 * Formats sizes and amounts: the size times the multiplier, with thousands separators, led by the
 * currency symbol when asked, e.g. "$1,250" or "12.5".
 */
public final class MarketFormat {

   private MarketFormat() {
   }

   public static String formatSize(SizeDisplayType type, double size, int multiplier, boolean withCurrency, String currency) {
      String text = new DecimalFormat("#,##0.##").format(size * multiplier);
      if (!withCurrency || currency == null || currency.isEmpty()) {
         return text;
      }
      String symbol = CurrencySymbols.getSymbol(currency);
      return symbol.equals(currency) ? symbol + " " + text : symbol + text;
   }
}
