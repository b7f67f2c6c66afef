package com.ib.chart.axis;

import com.ib.jolt.util.Function;

import org.jfree.chart.axis.NumberTickUnit;

/** Provides the current tick units for an axis. */
class AxisTickUnitFunction implements Function<Double, NumberTickUnit>
{
  /** Creates a new function for the specified supplier. */
  AxisTickUnitFunction(AxisNumberFormatSupplier supplier) { this.supplier = supplier; }
  final AxisNumberFormatSupplier supplier;

  /**
   * The value is ignored; every value gets the supplier's current tick unit.
   */
  @Override public NumberTickUnit apply(Double value) { return supplier.tickUnits.getTickUnit(); }
}
