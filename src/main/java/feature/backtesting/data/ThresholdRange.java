/*
 * A named value range with boxed low and high bounds that also carries a fixed limit, returned by
 * getLimit, and a reference to its PartitionUnitsUpdater parent.
 */
package feature.backtesting.data;

import feature.performance.ValueRange;

class ThresholdRange extends ValueRange {
  final double limit;
  final PartitionUnitsUpdater parent;

  ThresholdRange(PartitionUnitsUpdater parent, String name, Double low, Double high, double limit) {
    super(name, low, high);
    this.parent = parent;
    this.limit = limit;
  }

  @Override
  public double getLimit() {
    return this.limit;
  }
}
