package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last price of the puts, id 18.
 */
class PutLastSource extends ColumnPolicy {

   private PutLastSource() {
      super(18, PriceSources.API_PUT_LAST, "Put last", "Put last price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   PutLastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }
}
