package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The low price, id 31.
 */
class LowSource extends ColumnPolicy {

   private LowSource() {
      super(31, "Low", "Low", "Low price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   LowSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
