package solleza.settings;

import solleza.update.UpdateContext;

import trader.common.tag.ActionTag;

/**
 * A source of analyst ratings; its long name is the text of its tag.
 */
abstract class RatingsSource extends ColumnPolicy {

   RatingsSource(int id, String apiName, String shortName, ActionTag tag, SourceListVisitor marker) {
      super(id, apiName, shortName, tag.getText(), false, UpdateContext.TRADES);
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
