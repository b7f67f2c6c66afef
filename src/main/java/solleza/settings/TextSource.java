package solleza.settings;

import solleza.update.UpdateContext;

/**
 * A value shown as text, id 49.
 */
class TextSource extends ColumnPolicy {

   private TextSource() {
      super(49, "Text", "Text", "Text value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   TextSource(SourceListVisitor marker) {
      this();
   }
}
