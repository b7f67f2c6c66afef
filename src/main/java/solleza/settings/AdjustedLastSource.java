package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last price adjusted for dividends, id 36.
 */
class ListSource extends ColumnPolicy {

   private ListSource() {
      super(36, "Adjusted_Last", "Adj. last", "Adjusted last price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   ListSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
