/*
 * Orders price level rows by ascending price and breaks ties by side in descending order.
 */
package jalrorio;

import java.util.Comparator;

final class PriceComparator implements Comparator<PriceLevelRow> {


   @Override
   public int compare(PriceLevelRow priceLevelRow1, PriceLevelRow priceLevelRow2) {
      double diff;
      if ((diff = priceLevelRow1.getPrice() - priceLevelRow2.getPrice()) < 0.0D) {
         return -1;
      } else if (diff != 0.0D) {
         return 1;
      } else {
         // For example, at equal prices a row with side 2 comes before a row with side 1.
         return priceLevelRow2.getSide() < priceLevelRow1.getSide() ? -1 : (priceLevelRow2.getSide() == priceLevelRow1.getSide() ? 0 : 1);
      }
   }
}
