package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The yield of the bid price, id 6.
 */
class SnapshotStore extends ColumnPolicy {

   private SnapshotStore() {
      super(6, PriceSources.API_BID_YIELD, "Bid yield", "Bid yield", false, UpdateContext.BID_ASK_SIMPLE);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   SnapshotStore(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
