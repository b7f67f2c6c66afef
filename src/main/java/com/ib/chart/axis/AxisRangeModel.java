package com.ib.chart.axis;

import com.ib.chart.data.Ranges;
import com.ib.jolt.util.LogWriter;
import com.ib.jolt.util.Objects;

import javax.swing.DefaultBoundedRangeModel;

import org.jfree.data.Range;

/** A range model adapter whose transformations depend on the parent value axis range. */
final class AxisRangeModel extends DefaultBoundedRangeModel
{
  private boolean inverted;
  private double ratio = Double.NaN;
  private double offset = Double.NaN;
  private Range fullRange;
  private Range viewRange;

  public AxisRangeModel(boolean inverted)
  {
    // Pixel space spans 0 to Integer.MAX_VALUE, and ratio scales the parent range onto it.
    super(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    this.inverted = inverted;
  }

  /** Returns the view range that is a subrange of the overall parent range. */
  public Range getViewRange() { return viewRange; }

  /** Updates the view range and notifies listeners. True if the view range changed. */
  public boolean updateViewRange(Range newRange)
  {
    Range updatedRange = Ranges.intersection(newRange, fullRange);
    if(!Objects.equals(updatedRange, viewRange))
    {
      LogWriter.Debug(this, "update view range", viewRange, newRange, fullRange, updatedRange);
      viewRange = updatedRange;
      // Listeners are notified only when the clipped view range actually changed.
      updateRangeProperties();
      return true;
    }
    return false;
  }

  /** Sets the overall parent axis range, and recalculates the parent to pixel ratio/offset. */
  public boolean updateFullRange(Range newRange)
  {
    if(!Objects.equals(newRange, fullRange))
    {
      LogWriter.Debug(this, "update full range", fullRange, newRange);
      fullRange = newRange;
      // Only ratio and offset change here; pixel properties are refreshed by the caller.
      updateRatioOffset();
      return true;
    }
    return false;
  }

  /** Gets the intended parent view range and sets the model view range accordingly. */
  @Override public void setRangeProperties(
    int newValue, int newExtent, int newMin, int newMax, boolean isAdjusting)
  {
    LogWriter.Debug(this, "set range properties", newValue, newExtent, isAdjusting);

    // user is attempting to change extent/range of this node data control
    if(!Double.isNaN(ratio))
    {
      // Set unclipped and before super notifies, so listeners reading getViewRange see the new
      // range.
      viewRange = pixelsToRange(newValue, newExtent);
      LogWriter.Debug(this, "update view range from properties", ratio, offset, inverted, viewRange);
    }

    super.setRangeProperties(newValue, newExtent, newMin, newMax, isAdjusting);
  }

  /** Calculates the full range to pixel ratio and offset. */
  private void updateRatioOffset()
  {
    if(fullRange == null)
    {
      offset = Double.NaN;
      ratio = Double.NaN;
      return;
    }
    // A full range 0..100 gives MAX_VALUE/100, about 21474836.47 pixels per unit.
    ratio = (getMaximum() - getMinimum()) / fullRange.getLength();
    // The parent value at pixel 0: the upper bound when inverted.
    offset = (inverted ? fullRange.getUpperBound() : fullRange.getLowerBound());
    LogWriter.Debug(this, "update ratio/offset", inverted, ratio, offset);
  }

  /** Updates the model view range and notifies listeners. */
  private void updateRangeProperties()
  {
    int value, extent, min, max;
    // With no view range or ratio, the whole pixel span is shown.
    if(viewRange == null || Double.isNaN(ratio))
    {
      min = getMinimum();
      value = min;
      max = getMaximum();
      extent = max;
    }
    else
    {
      min = getMinimum();
      value = toPixelStart(viewRange);
      extent = toPixelLength(viewRange);
      max = getMaximum();
    }

    LogWriter.Debug(this, "update range properties", viewRange, ratio, offset, inverted, value, extent);
    // Calls super directly so the override does not rebuild viewRange from rounded pixels.
    super.setRangeProperties(value, extent, min, max, getValueIsAdjusting());
  }

  /** Converts the start of a view range to a pixel coordinate. */
  private int toPixelStart(Range viewRange)
    { return (int)Math.round((inverted ? offset - viewRange.getUpperBound() : viewRange.getLowerBound() - offset) * ratio); }

  /** Converts a parent range length to a pixel length. */
  private int toPixelLength(Range viewRange) { return (int)Math.round(viewRange.getLength() * ratio); }

  /** Returns a parent range from the specified view pixel range. */
  private Range pixelsToRange(int start, int length)
  {
    // Inverse of toPixelStart; when inverted the bounds are swapped so lower ≤ upper.
    double startRange = (inverted ? offset - start / ratio : start / ratio + offset);
    double endRange = (inverted ? startRange - length / ratio : startRange + length / ratio);
    return inverted ? new Range(endRange, startRange) : new Range(startRange, endRange);
  }

  @Override public String toString(){ return super.toString() + "@" + Integer.toHexString(hashCode()); }

  /** Causes new range properties to be applied to any registered listeners. */
  static void refreshProperties(AxisRangeModel model){ model.updateRangeProperties(); }
}
