package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Supplier;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.Range;

/**
 * Number axis whose range, when set by the user by scrolling or zooming, stays within limits
 * given by a supplier. Automatic ranges are not constrained.
 */
@DontObfuscate
public class ConstrainedRangeNumberAxis extends NumberAxis
{
  private transient Supplier<Range> limitSupplier;

  public ConstrainedRangeNumberAxis()
  {
    this(null);
  }

  public ConstrainedRangeNumberAxis(String label)
  {
    super(label);
  }

  /** Sets the supplier of the limits; null removes them. */
  public void setLimitSupplier(Supplier<Range> limitSupplier)
  {
    this.limitSupplier = limitSupplier;
  }

  @Override public void setRange(Range range, boolean turnOffAutoRange, boolean notify)
  {
    super.setRange(turnOffAutoRange ? constrain(range) : range, turnOffAutoRange, notify);
  }

  /**
   * A range longer than the limits becomes the limits; a shorter one is moved inside them, keeping
   * its length.
   */
  private Range constrain(Range range)
  {
    Range limits = limitSupplier == null ? null : limitSupplier.get();
    if(limits == null || range == null || limits.getLength() <= 0)
      return range;
    if(range.getLength() >= limits.getLength())
      return limits;
    double shift = 0;
    if(range.getLowerBound() < limits.getLowerBound())
      shift = limits.getLowerBound() - range.getLowerBound();
    else if(range.getUpperBound() > limits.getUpperBound())
      shift = limits.getUpperBound() - range.getUpperBound();
    return shift == 0 ? range : Range.shift(range, shift);
  }
}
