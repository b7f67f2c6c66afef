package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Holder;

/** A category axis that tracks one of its categories, such as the one under the mouse. */
@DontObfuscate
public interface CategoryTracker
{
  /** Returns the holder of the tracked category key; it holds null when none is tracked. */
  Holder<Comparable> category();
}
