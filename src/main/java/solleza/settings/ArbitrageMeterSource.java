package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The arbitrage meter of a combination, id 62.
 */
class ArbitrageMeterSource extends ColumnPolicy {

   private ArbitrageMeterSource() {
      super(62, "Arbitrage_Meter", "Arbitrage", "Arbitrage meter", true, UpdateContext.MIDPOINT);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   ArbitrageMeterSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isSpecial() {
      return true;
   }
}
