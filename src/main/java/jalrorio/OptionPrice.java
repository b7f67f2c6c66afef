package jalrorio;

/**
 * One option of an option chain strategy: its contract id, how many of it go with one unit of
 * the strategy, and its price.
 */
public final class OptionPrice {
   private final int conid;
   private final float ratio;
   private final double price;

   public OptionPrice(int conid, float ratio, double price) {
      this.conid = conid;
      this.ratio = ratio;
      this.price = price;
   }

   public int getConid() {
      return conid;
   }

   public float getRatio() {
      return ratio;
   }

   public double getPrice() {
      return price;
   }
}
