package com.ib.chart.axis;

import com.ib.jolt.text.NoParseNumberFormat;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Function;

import java.text.FieldPosition;

import org.jfree.chart.axis.NumberTickUnit;

/** A number format that uses the current tick units to present values. */
@DontObfuscate
public class TickUnitNumberFormat extends NoParseNumberFormat
{
  /** Creates a new number format that uses the specified supplier. */
  public TickUnitNumberFormat(Function<Double, NumberTickUnit> ticks) { tickUnits = ticks; }
  private final Function<Double, NumberTickUnit> tickUnits;

  /**
   * The tick unit is looked up on every call, so text follows the unit current at format time, not
   * at construction.
   */
  @Override public StringBuffer format(double value, StringBuffer buffer, FieldPosition position)
    { return buffer.append(tickUnits.apply(value).valueToString(value)); }
}
