package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;

import java.awt.geom.Rectangle2D;

import org.jfree.ui.TextAnchor;

/** Tick value, bounds, and anchor point data. */
@DontObfuscate
public class TickLabel implements Comparable<TickLabel>
{
  /** Returns the tick value and associated color. */
  public ColoredTick<?> tick() { return tick; }
  private final ColoredTick<?> tick;

  /** Returns the label anchor point. */
  public float[] anchorPoint() { return anchorPoint; }
  private final float[] anchorPoint;

  /** Returns the label bounds. */
  public Rectangle2D bounds() { return bounds; }
  private final Rectangle2D bounds;

  /** Returns the label text anchor. */
  public TextAnchor anchor() { return anchor; }
  private final TextAnchor anchor;

  /** Returns the tick value in screen units. */
  public double screenValue() { return screenValue; }
  private final double screenValue;

  /** Creates a new tick label */
  public TickLabel(
    ColoredTick<?> tick, Rectangle2D bounds, double screenCoord, float[] anchorPoint, TextAnchor anchor)
  {
    this.tick = tick;
    this.bounds = bounds;
    // Stored as given, not copied; TickLabelLayout rewrites element 1 in place, so anyone holding
    // the same array sees the new y.
    this.anchorPoint = anchorPoint;
    this.anchor = anchor;
    this.screenValue = screenCoord;
  }

  /**
   * Identity equality, so two labels for equal ticks compare as 0 yet stay unequal.
   */
  @Override public boolean equals(Object o) { return super.equals(o); }

  @Override public int hashCode() { return super.hashCode(); }

  /**
   * Labels are ordered by their tick alone; bounds and screen value play no part.
   */
  @Override public int compareTo(TickLabel that) { return tick().compareTo(that.tick()); }
}
