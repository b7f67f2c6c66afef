package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The short stock fee rate, id 28.
 */
class ColumnSpecBuilder extends ColumnPolicy {

   private ColumnSpecBuilder() {
      super(28, PriceSources.API_FEE_RATE, "Fee", "Fee rate", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   ColumnSpecBuilder(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
