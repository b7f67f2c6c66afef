package solleza.settings;

import jclient.AppContext;
import jclient.MarketDataContract;

/**
 * What one chart series shows: the contract, its price source and the bar size.
 */
public class ChartSettings {

   private final MarketDataContract contract;
   private final PriceSource priceSource;
   private final BarSize barSize;

   public ChartSettings(MarketDataContract contract, PriceSource priceSource, BarSize barSize) {
      this.contract = contract;
      this.priceSource = priceSource;
      this.barSize = barSize;
   }

   /**
    * The series' contract in the application; EMPTY when it has none.
    */
   public MarketDataContract lookup(AppContext app) {
      return MarketDataContract.normalize(contract);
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
