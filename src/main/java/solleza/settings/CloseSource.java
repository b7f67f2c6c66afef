package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The closing price, id 26.
 */
class CloseSource extends ColumnPolicy {

   private CloseSource() {
      super(26, "Close", "Close", "Close price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   CloseSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
