package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last price of the calls, id 56.
 */
class CallLastSource extends ColumnPolicy {

   private CallLastSource() {
      super(56, PriceSources.API_CALL_LAST, "Call last", "Call last price", true, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   CallLastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }
}
