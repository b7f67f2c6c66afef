package jalrorio;

import jfix.OrderSide;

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

   /** The side of the option in the strategy, as an order side code: a negative ratio sells. */
   public char getSide() {
      return (ratio < 0 ? OrderSide.SELL : OrderSide.BUY).getCode();
   }
}
