package feature.market;

/**
 * The text of a currency on a button or a label: its symbol.
 */
public final class CurrencyFormat {

   private CurrencyFormat() {
   }

   public static String format(String code) {
      return CurrencySymbols.getSymbol(code);
   }
}
