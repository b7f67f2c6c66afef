package com.ib.chart.axis;

import com.ib.jolt.geom.Rectangles;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Spring;

/** Vertically laying out tick labels. */
class TickLabelLayout
{
  /** Creates a layout for the tick labels in {@code toLayout} between {@code startY} and {@code height}. */
  public TickLabelLayout(List<TickLabel> toLayout, int startY, int height)
  {
    this.startY = startY;
    this.height = height;
    // Copied, so the label count and the heights array stay in step.
    this.tickLabels = new ArrayList<TickLabel>(toLayout);
    heights = new int[tickLabels.size()];
    springs = new ArrayList<Spring>(tickLabels.size());
  }
  private final List<Spring> springs;
  private final List<TickLabel> tickLabels;
  private final int[] heights;
  private final int startY;
  private final int height;

  /** Lays out the tick labels. */
  public void layout()
  {
    // clear old data
    springs.clear();
    for(int l = 0; l < tickLabels.size(); l++)
      heights[l] = (int)Math.ceil(tickLabels.get(l).bounds().getHeight());

    // create array of sums for the total heights of the remaining labels
    int[] remainingHeights = new int[heights.length + 1];
    // Suffix sums with a trailing 0: heights 10, 12, 8 give 30, 20, 8, 0.
    for(int l = tickLabels.size() - 1; l >= 0; l--)
      remainingHeights[l] = remainingHeights[l + 1] + heights[l];

    // now initialize springs, trying to stay close to the desired positions
    int lastY = startY;
    for(int index = 0; index < tickLabels.size(); index++)
    {
      int preferredY = (int)Math.round(tickLabels.get(index).bounds().getMinY());
      // Lowest top that still leaves room for this label and all later ones above height: height
      // 100 with 20 remaining gives 80.
      int maximumY = height - remainingHeights[index];
      // Once stacked labels pass the limit, springs exist only for earlier labels, and later ones
      // keep their bounds.
      if(lastY > maximumY)
        break;

      // Preferred is clamped into [lastY, maximumY]; the value starts packed tight at lastY.
      Spring spring = Spring.constant(lastY, Math.max(lastY, Math.min(preferredY, maximumY)), maximumY);
      spring.setValue(lastY);
      springs.add(spring);
      lastY += (int)Math.ceil(tickLabels.get(index).bounds().getHeight());
    }

    // work from bottom up to adjust too-close labels
    for(int l = springs.size() - 1; l >= 0;)
    {
      Spring spring = springs.get(l);
      int preferred = spring.getPreferredValue();
      int value = spring.getValue();
      // Stops at the first label, from the bottom, already pushed below its preferred position.
      if(preferred < value)
        break;

      // set to desired position
      spring.setValue(preferred);
      // Positive means this label overlaps the next one.
      int delta = gapBetween(l, l + 1);
      if(delta > 0)
      {
        // move this one up by half, and shift the following ones down
        spring.setValue(preferred - delta / 2);
        shiftSprings(l + 1, delta / 2);
      }
      l -= 1;
    }

    // set the final computed positions
    for(int l = 0; l < springs.size(); l++)
    {
      Rectangles.setY(tickLabels.get(l).bounds(), springs.get(l).getValue());
      // The anchor y follows the new vertical center.
      tickLabels.get(l).anchorPoint()[1] = (float)tickLabels.get(l).bounds().getCenterY();
    }
  }

  /** Returns how far the label at {@code start} overlaps the label at {@code end}, or 0 if there is none at end. */
  private int gapBetween(int start, int end)
  {
    if(end >= springs.size())
      return 0;
    int startY = springs.get(start).getValue() + heights[start];
    // Negative when there is space between the labels.
    return startY - springs.get(end).getValue();
  }

  /** Shifts the springs from {@code start} down while they stay within their maximum values. */
  private void shiftSprings(int start, int delta)
  {
    int index = start;
    while(delta > 0 && index < springs.size())
    {
      Spring spring = springs.get(index);
      int newValue = spring.getValue() + delta;
      // Shifting stops at the first label that would pass its maximum; it and the labels after it
      // stay put.
      if(newValue > spring.getMaximumValue())
        return;

      spring.setValue(newValue);
      if(index < springs.size() - 1)
        delta = gapBetween(index, index + 1);
      index++;
    }
  }
}
