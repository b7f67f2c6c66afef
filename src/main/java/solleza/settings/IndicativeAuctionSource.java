package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The indicative auction price, id 24.
 */
class RuntimeFlags extends ColumnPolicy {

   private RuntimeFlags() {
      super(24, PriceSources.API_INDICATIVE_AUCTION, "Indicative", "Indicative auction", true, UpdateContext.INDICATIVE_AUCTION);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   RuntimeFlags(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
