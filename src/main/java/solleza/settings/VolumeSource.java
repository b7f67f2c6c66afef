package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The traded volume, id 32.
 */
class VolumeSource extends ColumnPolicy {

   private VolumeSource() {
      super(32, "Volume", "Volume", "Volume", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   VolumeSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
