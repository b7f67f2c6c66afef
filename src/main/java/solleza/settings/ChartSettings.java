package solleza.settings;

import jclient.AppContext;
import jclient.Contract2;

/**
 * What one chart series shows: the contract, its price source and the bar size.
 */
public class ChartSettings {

   private final Contract2 contract;
   private final PriceSource priceSource;
   private final BarSize barSize;

   public ChartSettings(Contract2 contract, PriceSource priceSource, BarSize barSize) {
      this.contract = contract;
      this.priceSource = priceSource;
      this.barSize = barSize;
   }

   /**
    * The series' contract in the application; EMPTY when it has none.
    */
   public Contract2 lookup(AppContext app) {
      return Contract2.normalize(contract);
   }

   public PriceSource getPriceSource() {
      return priceSource;
   }

   public BarSize getBarSize() {
      return barSize;
   }

   @Override public String toString() {
      return contract + " " + priceSource + " " + barSize;
   }
}
