package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The daily profit and loss of a futures position, id 8.
 */
class DailyPnlSource extends ColumnPolicy {

   private DailyPnlSource() {
      super(8, PriceSources.API_DAILY_PNL, "Daily P&L", "Daily P&L", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   DailyPnlSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isFuture() {
      return true;
   }
}
