package feature.market;

import jclient.MarketDataContract;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

/**
 * Size display for contracts whose sizes may have a fraction, such as positions of 2.5 shares.
 */
public class DecimalSizeDisplay extends NormalSizeDisplay {

   public DecimalSizeDisplay(MarketDataContract contract, TopView view, KeepAlivePreference preference) {
      super(contract, view, preference);
   }

   /**
    * Shows the size with its fraction where the contract allows one, as formatPrice does.
    */
   public String formatDecimal(double size) {
      return this.formatPrice(size);
   }
}
