/*
 * Row filter for comparison detail rows; it matches rows against a key and against the total flag
 * of a reference selection.
 */
package feature.pb.ui.tile_industry_comparison;

import feature.performance.detailswindow.BreakdownSelection;
import feature.performance.detailswindow.DetailRow;
import feature.performance.detailswindow.KeyedDetailRow;
import feature.performance.detailswindow.RowFilter;

import jutils.ErrorLog;

class MatchingRowFilter implements RowFilter {
  final BreakdownSelection reference;
  final String key;
  final ComparisonDetailModel owner;

  MatchingRowFilter(ComparisonDetailModel owner, BreakdownSelection reference, String key) {
    this.owner = owner;
    this.reference = reference;
    this.key = key;
  }

  @Override
  public boolean matches(DetailRow row) {
    // When the counter is zero, a row passes only if it is a KeyedDetailRow whose total flag
    // equals the reference's and ErrorLog.matches accepts its key. Otherwise any KeyedDetailRow
    // passes.
    if (IndustryComparisonPanel.counter == 0) {
      if (row instanceof KeyedDetailRow) {
        KeyedDetailRow keyedRow = (KeyedDetailRow) row;
        if (keyedRow.isTotal() == reference.isTotal()) {
          return ErrorLog.matches(key, keyedRow.getKey());
        }
      }
      return false;
    }
    return row instanceof KeyedDetailRow;
  }
}
