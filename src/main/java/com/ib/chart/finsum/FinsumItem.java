package com.ib.chart.finsum;

/**
 * The financial summary of one date: four lines of text, and the values shown in the left and
 * right rows, each null when absent.
 */
public final class FinsumItem
{
  private final long date;
  private final String first;
  private final String second;
  private final String third;
  private final String fourth;
  private final String left;
  private final String right;

  public FinsumItem(long date, String first, String second, String third, String fourth, String left, String right)
  {
    this.date = date;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.left = left;
    this.right = right;
  }

  /** Milliseconds since 1970. */
  public long getDate() { return date; }

  public String getFirst() { return first; }

  public String getSecond() { return second; }

  public String getThird() { return third; }

  public String getFourth() { return fourth; }

  public String getLeft() { return left; }

  public String getRight() { return right; }
}
