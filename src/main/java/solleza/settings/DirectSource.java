package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The price of the direct route, id 38.
 */
class DirectSource extends ColumnPolicy {

   private DirectSource() {
      super(38, "Direct", "Direct", "Direct price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   DirectSource(SourceListVisitor marker) {
      this();
   }
}
