/*
 * A BreakdownSource with no data: isAvailable is always false, and getBreakdown returns the
 * immutable empty list for any rows and grouping.
 */
package feature.pb.ui.tile_industry_comparison;

import feature.performance.detailswindow.BreakdownSource;
import feature.performance.detailswindow.BreakdownRows;

import feature.ui.breakdownchart.BreakdownItem;

import java.util.Collections;
import java.util.List;

class EmptyBreakdownSource implements BreakdownSource {
  final IndustryComparisonPanel owner;

  EmptyBreakdownSource(IndustryComparisonPanel owner) {
    this.owner = owner;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public List<? extends BreakdownItem> getBreakdown(BreakdownRows interval, int grouping) {
    return Collections.emptyList();
  }
}
