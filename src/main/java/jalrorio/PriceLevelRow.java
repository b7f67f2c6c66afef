package jalrorio;

/**
 * One price level of a combo's book: its price and its side, 1 for bids and 2 for offers.
 */
class PriceLevelRow {
   private final double price;
   private final int side;

   PriceLevelRow(double price, int side) {
      this.price = price;
      this.side = side;
   }

   double getPrice() {
      return price;
   }

   int getSide() {
      return side;
   }
}
