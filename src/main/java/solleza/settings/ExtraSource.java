package solleza.settings;

import solleza.update.UpdateContext;

/**
 * An extra value, id 50.
 */
class ExtraSource extends ColumnPolicy {

   private ExtraSource() {
      super(50, "Extra", "Extra", "Extra value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   ExtraSource(SourceListVisitor marker) {
      this();
   }
}
