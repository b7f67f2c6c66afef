package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.chart.axis.ValueAxis;

/** Utility methods for working with axes. */
@DontObfuscate
public enum Axes
{
  /** No constants: only a holder of static helpers. */
  ;

  /** Fits an auto-ranged axis to its plot's current data; an axis with a fixed range is left alone. */
  public static void autoAdjustRange(ValueAxis axis)
  {
    if(axis != null && axis.isAutoRange())
      axis.configure();
  }
}
