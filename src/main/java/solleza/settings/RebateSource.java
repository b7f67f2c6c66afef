package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The short stock rebate rate, id 27.
 */
class RebateSource extends ColumnPolicy {

   private RebateSource() {
      super(27, PriceSources.API_REBATE_RATE, "Rebate", "Rebate rate", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   RebateSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
