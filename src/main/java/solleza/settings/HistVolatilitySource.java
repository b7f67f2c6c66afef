package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The historical volatility, id 12 or 13 when adjusted.
 */
class HistVolatilitySource extends ColumnPolicy {

   private final boolean adjusted;

   HistVolatilitySource(boolean adjusted, SourceListVisitor marker) {
      super(adjusted ? 13 : 12, adjusted ? PriceSources.API_HISTORICAL_VOLATILITY : PriceSources.API_HIST_VOL, adjusted ? "Hist. vol. (adj.)" : "Hist. vol.", adjusted ? "Historical volatility, adjusted" : "Historical volatility", false, UpdateContext.TRADES);
      this.adjusted = adjusted;
   }

   /**
    * The adjusted form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return adjusted ? PriceSources.findById(12) : PriceSources.findById(13);
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isPercent() {
      return true;
   }
}
