package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The market that a strategy row trades: an underlying and the options on it that the strategy
 * uses, in the order of its legs.
 */
public class MarketModel {
   private final MarketDataContract underlying;
   private final List<MarketDataContract> options;

   public MarketModel(MarketDataContract underlying, List<MarketDataContract> options) {
      this.underlying = underlying;
      this.options = Collections.unmodifiableList(new ArrayList<MarketDataContract>(options));
   }

   public MarketDataContract getUnderlying() {
      return this.underlying;
   }

   public List<MarketDataContract> getOptions() {
      return this.options;
   }
}
