package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The number of trades, id 34.
 */
class TradeCountSource extends ColumnPolicy {

   private TradeCountSource() {
      super(34, "Count", "Count", "Trade count", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   TradeCountSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
