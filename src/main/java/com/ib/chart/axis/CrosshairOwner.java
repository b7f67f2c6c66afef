package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Holder;

/** An axis that keeps its own crosshair value instead of using the plot's; NaN means none. */
@DontObfuscate
public interface CrosshairOwner
{
  Holder<Double> crosshair();
}
