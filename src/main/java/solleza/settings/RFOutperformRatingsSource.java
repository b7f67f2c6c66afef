/*
 * Ratings source built with fixed arguments; the package constructor ignores its marker argument.
 */
package solleza.settings;

import trader.common.tag.TimeTagLabels;

class RFOutperformRatingsSource extends RatingsSource {

  private RFOutperformRatingsSource() {
    super(44, "RFOutperformRatings", "Outperform", TimeTagLabels.OUTPERFORM_RATINGS, null);
  }

  RFOutperformRatingsSource(SourceListVisitor marker) {
    this();
  }

}
