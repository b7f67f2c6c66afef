package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The traded volume, id 32.
 */
class DesktopService extends ColumnPolicy {

   private DesktopService() {
      super(32, "Volume", "Volume", "Volume", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   DesktopService(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
