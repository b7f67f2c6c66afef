package com.ib.chart.finsum;

/**
 * Switch shared by the financial summary classes; while set, their guard checks are skipped. It
 * starts cleared and nothing sets it.
 */
final class FinsumFlags
{
  static boolean bypass = false;

  private FinsumFlags()
  {
  }
}
