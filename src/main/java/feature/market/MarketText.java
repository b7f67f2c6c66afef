package feature.market;

/**
 * The text of a market value cell: the label without surrounding blanks, empty when there is
 * none.
 */
public final class MarketText {

   private MarketText() {
   }

   public static String format(String text) {
      return text == null ? "" : text.trim();
   }
}
