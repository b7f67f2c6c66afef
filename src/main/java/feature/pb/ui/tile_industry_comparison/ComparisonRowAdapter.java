/*
 * Exposes the rows of one UnitsDataLoadTileEvent as BreakdownRows: the row count and the rows are
 * read from the event's list on each call, and the detail model is built once from the event's
 * type.
 */
package feature.pb.ui.tile_industry_comparison;

import feature.performance.BreakdownRow;
import feature.performance.detailswindow.BreakdownSource;
import feature.performance.detailswindow.BreakdownRows;
import feature.performance.detailswindow.RowObserver;
import feature.performance.detailswindow.ValueFormatter;
import feature.pb.ui.tile_events.UnitsDataLoadTileEvent;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import jutils.NumberFormats;

public class ComparisonRowAdapter implements BreakdownRows {
  private static final DecimalFormat percentFormat;

  static {
    // One format is shared by all adapters. In DecimalFormat syntax, '##.#%' scales by 100 and
    // keeps one fraction digit, so 0.1234 shows as 12.3%.
    percentFormat = new NumberFormats("##.#%");
    percentFormat.setRoundingMode(RoundingMode.HALF_EVEN);
  }

  private final UnitsDataLoadTileEvent source;
  private final BreakdownSource detailModel;

  public ComparisonRowAdapter(UnitsDataLoadTileEvent source) {
    this.source = source;
    detailModel = new ComparisonDetailModel(this.source.getType());

  }

  public static String formatPercent(double pct) {
    // Values under 0.01, negatives included, become '(<1%)' instead: 0.005 gives '(<1%)', while
    // 0.01 goes to the formatter.
    if (pct < 0.01) {
      return "(<1%)";
    } else {
      return ValueFormatter.format(percentFormat, pct);
    }
  }

  static DecimalFormat getPercentFormat() {
    return percentFormat;
  }

  @Override
  public BreakdownSource getDetailModel() {
    return detailModel;
  }

  @Override
  public int getRowCount() {
    return source.getItems().size();
  }

  @Override
  public BreakdownRow getRow(int row) {
    return source.getItems().get(row);
  }

  /**
   * The adapter keeps no observers: invalidate and both observer methods do nothing.
   */
  @Override
  public void invalidate() {
  }

  @Override
  public void addObserver(RowObserver observer) {
  }

  @Override
  public void removeObserver(RowObserver observer) {
  }
}
