package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The volume weighted average price, id 35.
 */
class VwapSource extends ColumnPolicy {

   private VwapSource() {
      super(35, "WAP", "WAP", "Weighted average price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   VwapSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
