package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The value of the group, id 47.
 */
class GroupSource extends ColumnPolicy {

   private GroupSource() {
      super(47, "Group", "Group", "Group value", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   GroupSource(SourceListVisitor marker) {
      this();
   }
}
