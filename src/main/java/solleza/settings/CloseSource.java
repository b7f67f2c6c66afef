package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The closing price, id 26.
 */
class Renderer extends ColumnPolicy {

   private Renderer() {
      super(26, "Close", "Close", "Close price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   Renderer(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
