package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The value of an index, id 37.
 */
class IndexSource extends ColumnPolicy {

   private IndexSource() {
      super(37, "Index", "Index", "Index value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   IndexSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
