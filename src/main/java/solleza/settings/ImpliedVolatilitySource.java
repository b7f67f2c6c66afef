package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The implied volatility of the options, id 14 or 15 when adjusted.
 */
class ImpliedVolatilitySource extends ColumnPolicy {

   private final boolean adjusted;

   ImpliedVolatilitySource(boolean adjusted, SourceListVisitor marker) {
      super(adjusted ? 15 : 14, adjusted ? PriceSources.API_OPTION_IMPLIED_VOLATILITY : PriceSources.API_OPTION_IMPLIED_VOL, adjusted ? "Impl. vol. (adj.)" : "Impl. vol.", adjusted ? "Option implied volatility, adjusted" : "Option implied volatility", false, UpdateContext.TRADES);
      this.adjusted = adjusted;
   }

   /**
    * The adjusted form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return adjusted ? PriceSources.findById(14) : PriceSources.findById(15);
   }

   @Override public boolean isOptionBased() {
      return true;
   }

   @Override public boolean isPercent() {
      return true;
   }
}
