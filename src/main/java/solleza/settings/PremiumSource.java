package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The premium, for contracts without quotes, id 5.
 */
class PremiumSource extends ColumnPolicy {

   private PremiumSource() {
      super(5, PriceSources.API_PREM, "Premium", "Premium", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   PremiumSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
