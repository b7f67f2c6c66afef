package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The ratio of put to call option volume, id 60.
 */
class PutCallVolumeSource extends ColumnPolicy {

   private PutCallVolumeSource() {
      super(60, "Option_Volume_Put_Call_Ratio", "Opt. vol. P/C", "Option volume put/call ratio", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   PutCallVolumeSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }
}
