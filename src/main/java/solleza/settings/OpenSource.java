package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The opening price, id 29.
 */
class OpenSource extends ColumnPolicy {

   private OpenSource() {
      super(29, "Open", "Open", "Open price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   OpenSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
