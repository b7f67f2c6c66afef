package com.ib.chart.charting.annotations;

import solleza.xml.AdjustmentEntry;

import java.util.Comparator;

/**
 * Utility class for comparing names of two adjustments
 * Used in DividendAnnotations
 */
final class AdjustmentNameComparator implements Comparator<AdjustmentEntry> {
  @Override
  public int compare(AdjustmentEntry o1, AdjustmentEntry o2) {
    String n1 = o1.getName();
    // A null name sorts as an empty string, ahead of any non-empty name.
    if (n1 == null)
      n1 = "";
    String n2 = o2.getName();
    return n1.compareTo(n2 == null ? "" : n2);
  }
}
