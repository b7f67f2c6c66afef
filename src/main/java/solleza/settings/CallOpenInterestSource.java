package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The open interest of the calls, id 58.
 */
class CallOpenInterestSource extends ColumnPolicy {

   private CallOpenInterestSource() {
      super(58, PriceSources.API_CALL_OPEN_INTEREST, "Call open int.", "Call open interest", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   CallOpenInterestSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
