package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Holder;
import com.ib.jolt.util.Objects;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.event.AxisChangeEvent;

/** Category axis that tracks one category; a change of it redraws the plots of the axis. */
@DontObfuscate
public class CategoryTrackerAxis extends CategoryAxis implements CategoryTracker
{
  private final transient Holder<Comparable> category = new TrackedCategory(this);

  public CategoryTrackerAxis()
  {
    super();
  }

  @Override public Holder<Comparable> category() { return category; }

  /** Holds the tracked category and tells the axis's listeners when it changes. */
  private static final class TrackedCategory implements Holder<Comparable>
  {
    private final CategoryTrackerAxis axis;
    private Comparable value;

    TrackedCategory(CategoryTrackerAxis axis) { this.axis = axis; }

    @Override public Comparable get() { return value; }

    @Override public void set(Comparable value)
    {
      if(Objects.equals(this.value, value))
        return;
      this.value = value;
      axis.notifyListeners(new AxisChangeEvent(axis));
    }
  }
}
