package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last price adjusted for dividends, id 36.
 */
class AdjustedLastSource extends ColumnPolicy {

   private AdjustedLastSource() {
      super(36, "Adjusted_Last", "Adj. last", "Adjusted last price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   AdjustedLastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
