package solleza.settings;

import solleza.update.UpdateContext;

/**
 * A value shown as text, id 49.
 */
class TextDrawer extends ColumnPolicy {

   private TextDrawer() {
      super(49, "Text", "Text", "Text value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   TextDrawer(SourceListVisitor marker) {
      this();
   }
}
