package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The price of an option, id 33.
 */
class OptionSource extends ColumnPolicy {

   private OptionSource() {
      super(33, "Option", "Option", "Option price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   OptionSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isOptionBased() {
      return true;
   }
}
