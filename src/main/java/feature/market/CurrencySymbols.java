package feature.market;

import java.util.Currency;
import java.util.Locale;

/**
 * The symbols of currencies, such as "$" for USD.
 */
public final class CurrencySymbols {

   private CurrencySymbols() {
   }

   /**
    * The symbol of the currency code, or the code itself when it has no symbol of its own or is
    * not a currency.
    */
   public static String getSymbol(String code) {
      if (code == null) {
         return null;
      }
      try {
         return Currency.getInstance(code.trim().toUpperCase(Locale.US)).getSymbol(Locale.US);
      } catch (IllegalArgumentException e) {
         return code;
      }
   }
}
