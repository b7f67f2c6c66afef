package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

/**
 * The market that a strategy row trades: an underlying and the options on it that the strategy
 * uses, in the order of its legs.
 */
public class MarketModel {
   private final Contract2 underlying;
   private final List<Contract2> options;

   public MarketModel(Contract2 underlying, List<Contract2> options) {
      this.underlying = underlying;
      this.options = Collections.unmodifiableList(new ArrayList<Contract2>(options));
   }

   public Contract2 getUnderlying() {
      return this.underlying;
   }

   public List<Contract2> getOptions() {
      return this.options;
   }
}
