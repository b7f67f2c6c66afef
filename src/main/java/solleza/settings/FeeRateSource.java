package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The short stock fee rate, id 28.
 */
class FeeRateSource extends ColumnPolicy {

   private FeeRateSource() {
      super(28, PriceSources.API_FEE_RATE, "Fee", "Fee rate", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   FeeRateSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
