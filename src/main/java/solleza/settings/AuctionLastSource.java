package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last indicative auction price, id 9.
 */
class RendererList extends ColumnPolicy {

   private RendererList() {
      super(9, PriceSources.API_AUCTION_INDIC_LAST, "Auction last", "Indicative auction last", false, UpdateContext.INDICATIVE_AUCTION);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   RendererList(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isFuture() {
      return true;
   }
}
