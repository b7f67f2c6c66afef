package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The midpoint of bid and ask; adjusted, the NAV ask, id 22 or 23 when adjusted.
 */
class MidpointSource extends ColumnPolicy {

   private final boolean adjusted;

   MidpointSource(boolean adjusted, SourceListVisitor marker) {
      super(adjusted ? 23 : 22, adjusted ? PriceSources.API_NAV_ASK : PriceSources.API_MID_POINT, adjusted ? "NAV ask" : "Midpoint", adjusted ? "NAV ask" : "Midpoint", false, UpdateContext.MIDPOINT);
      this.adjusted = adjusted;
   }

   /**
    * The adjusted form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return adjusted ? PriceSources.findById(22) : PriceSources.findById(23);
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
