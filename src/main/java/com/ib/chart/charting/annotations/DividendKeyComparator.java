/*
 * Orders cash-dividend keys by the name string first, then by payment type through its compareTo.
 * Only when both tie does it compare distribution types, through ErrorLog.compare.
 * DividendAnnotations' TreeMap uses this ordering both to sort keys and to merge keys that compare
 * equal into one total.
 */
package com.ib.chart.charting.annotations;

import feature.mt.shared.history.Adjustment;

import java.util.Comparator;

import jutils.ErrorLog;
import jutils.pattern.ImmutableArray;

/**
 * Utility class for comparing the keys that identify different dividend types
 */
final class DividendKeyComparator implements Comparator<ImmutableArray<Object>> {
  @Override
  public int compare(ImmutableArray<Object> a1, ImmutableArray<Object> a2) {
    int comparisonResult = ((String) a1.getItem(0)).compareTo((String) a2.getItem(0));
    if (comparisonResult == 0) {
      comparisonResult = ((Adjustment.DividendPaymentType) a1.getItem(1)).compareTo(((Adjustment.DividendPaymentType) a2.getItem(1)));
      if (comparisonResult == 0)
        comparisonResult = ErrorLog.compare((Adjustment.DividendDistributionType) a1.getItem(2), (Adjustment.DividendDistributionType) a2.getItem(2));
    }
    return comparisonResult;
  }
}
