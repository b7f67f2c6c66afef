/*
 * Ratings source built with fixed arguments; the marker constructor ignores its argument.
 */
package solleza.settings;

import trader.common.tag.TimeTagLabels;

class RFHoldRatingsSource extends RatingsSource {

   private RFHoldRatingsSource() {
      super(45, "RFHoldRatings", "Hold", TimeTagLabels.HOLD_RATINGS, null);
   }

   RFHoldRatingsSource(SourceListVisitor marker) {
      this();
   }

}
