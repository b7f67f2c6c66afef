package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The ratio of put to call open interest, id 61.
 */
class PutCallOpenInterestSource extends ColumnPolicy {

   private PutCallOpenInterestSource() {
      super(61, "Option_Open_Interest_Put_Call_Ratio", "Opt. OI P/C", "Option open interest put/call ratio", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   PutCallOpenInterestSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }
}
