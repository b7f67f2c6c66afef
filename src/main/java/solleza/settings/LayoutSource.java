package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The value of the layout row set, id 48.
 */
class LayoutSource extends ColumnPolicy {

   private LayoutSource() {
      super(48, "Layout", "Layout", "Layout value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   LayoutSource(SourceListVisitor marker) {
      this();
   }
}
