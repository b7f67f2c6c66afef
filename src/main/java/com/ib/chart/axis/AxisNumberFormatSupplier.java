package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Supplier;

import java.text.NumberFormat;

import org.jfree.chart.axis.NumberAxis;

/**
 * Supplies the format of an axis's values: its override when set, else a format that follows the
 * axis's current tick units.
 */
@DontObfuscate
public class AxisNumberFormatSupplier implements Supplier<NumberFormat>
{
  /** Creates a supplier for the axis. */
  public AxisNumberFormatSupplier(NumberAxis axis) { tickUnits = axis; }
  final NumberAxis tickUnits;

  @Override public NumberFormat get()
  {
    NumberFormat override = tickUnits.getNumberFormatOverride();
    return override != null ? override : new TickUnitNumberFormat(new AxisTickUnitFunction(this));
  }
}
