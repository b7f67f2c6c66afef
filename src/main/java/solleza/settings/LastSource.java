package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last traded price, id 1.
 */
class SnapshotManager extends ColumnPolicy {

   private SnapshotManager() {
      super(1, PriceSources.API_LAST, "Last", "Last price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   SnapshotManager(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
