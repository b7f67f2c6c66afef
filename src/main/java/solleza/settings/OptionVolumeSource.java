package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The volume of the options; adjusted, their open interest, id 16 or 17 when adjusted.
 */
class OptionVolumeSource extends ColumnPolicy {

   private final boolean adjusted;

   OptionVolumeSource(boolean adjusted, SourceListVisitor marker) {
      super(adjusted ? 17 : 16, adjusted ? PriceSources.API_OPTION_OPEN_INTEREST : PriceSources.API_OPTION_VOLUME, adjusted ? "Opt. open int." : "Opt. volume", adjusted ? "Option open interest" : "Option volume", false, UpdateContext.TRADES);
      this.adjusted = adjusted;
   }

   /**
    * The adjusted form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return adjusted ? PriceSources.findById(16) : PriceSources.findById(17);
   }

   @Override public boolean isOptionBased() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
