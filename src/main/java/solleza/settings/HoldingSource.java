package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The value of the holding, id 46.
 */
class HoldingSource extends ColumnPolicy {

   private HoldingSource() {
      super(46, "Holding", "Holding", "Holding value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   HoldingSource(SourceListVisitor marker) {
      this();
   }
}
