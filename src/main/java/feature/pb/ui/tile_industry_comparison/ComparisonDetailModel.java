package feature.pb.ui.tile_industry_comparison;

import feature.performance.BreakdownRow;
import feature.performance.detailswindow.BreakdownSource;
import feature.performance.detailswindow.BreakdownRows;
import feature.pb.ui.tile_events.UnitsDataLoadEvent;
import feature.ui.breakdownchart.BreakdownItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Breaks the industry shares of one load down into chart items, the largest share first.
 */
class ComparisonDetailModel implements BreakdownSource {
  private final UnitsDataLoadEvent.Type type;

  ComparisonDetailModel(UnitsDataLoadEvent.Type type) {
    this.type = type;
  }

  /**
   * A load of a known type has a breakdown.
   */
  @Override
  public boolean isAvailable() {
    return type != null;
  }

  /**
   * The rows as items, the largest first; a positive grouping keeps that many of them.
   */
  @Override
  public List<? extends BreakdownItem> getBreakdown(BreakdownRows rows, int grouping) {
    List<Item> items = new ArrayList<Item>();
    for (int i = 0; i < rows.getRowCount(); i++) {
      BreakdownRow row = rows.getRow(i);
      items.add(new Item(row.getName(), row.getValue()));
    }
    Collections.sort(items, new Comparator<Item>() {
      @Override
      public int compare(Item a, Item b) {
        return Double.compare(b.getValue(), a.getValue());
      }
    });
    return grouping > 0 && items.size() > grouping ? items.subList(0, grouping) : items;
  }

  private static final class Item implements BreakdownItem {
    private final String label;
    private final double value;

    Item(String label, double value) {
      this.label = label;
      this.value = value;
    }

    @Override
    public String getLabel() {
      return label;
    }

    @Override
    public double getValue() {
      return value;
    }
  }
}
