package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The open interest of the puts, id 59.
 */
class PutOpenInterestSource extends ColumnPolicy {

   private PutOpenInterestSource() {
      super(59, PriceSources.API_PUT_OPEN_INTEREST, "Put open int.", "Put open interest", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   PutOpenInterestSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
