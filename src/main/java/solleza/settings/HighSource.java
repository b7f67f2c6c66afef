package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The high price, id 30.
 */
class HighSource extends ColumnPolicy {

   private HighSource() {
      super(30, "High", "High", "High price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   HighSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
