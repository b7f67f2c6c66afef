/*
 * Holds the points of an auxiliary EPR series for a JFreeChart plot and replaces them as a whole.
 * setItems swaps in an unmodifiable view of the new list and schedules fireChange only when the
 * previous list was empty. Each reader takes one snapshot of the reference, so getNextTime,
 * getRange, findItem and toDataset each work on a single consistent list. getX and getY return 0
 * for every item and the range bounds are empty; drawing uses the copy made by toDataset instead.
 */
package com.ib.chart.feature.epr;

import com.ib.chart.charting.DatasetOptions;
import com.ib.chart.data.ItemSeriesDataset;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jutils.ErrorLog;
import jutils.ListUtil;

import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.IntervalXYDataset;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Dataset for EPR.
 */
class EprDataset
        extends AbstractXYDataset
        implements DerivativeManagerHolder, DatasetOptions, RangeInfo
{

  @Override public boolean isAuxiliary() { return true; }

  @Override public boolean isPrimary() { return false; }

  private static final String[] seriesNames = {"EPR"};

  @Override public int getSeriesCount() { return 1; }

  public String seriesNameAt(int item) { return seriesNames[item]; }

  @Override
  public int getItemCount(int series)
  {
    // The single series has as many items as the current list.
    return items.get().size();
  }

  public Long xAt(int series, int item)
  {
    return 0L;
  }

  public Double yAt(int series, int item)
  {
    return 0d;
  }

  @Override
  public Range getRangeBounds(boolean includeInterval)
  {
    return null;
  }

  /**
   * This lower bound and the negative upper bound form an empty interval, so the dataset adds
   * nothing to axis ranging.
   */
  @Override
  public double getRangeLowerBound(boolean includeInterval)
  {
    return Double.MAX_VALUE;
  }

  @Override
  public double getRangeUpperBound(boolean includeInterval)
  {
    return -Double.MAX_VALUE;
  }

  @Override
  public void destroy()
  {
    clear();
  }

  /**
   * Whole-list replacement and reads need no lock because only the reference changes. The list
   * starts empty.
   */
  private final AtomicReference<List<EprPoint>> items =
    new AtomicReference<>(Collections.<EprPoint>emptyList());

  private final Runnable fireChange = new EprDatasetChangeTask(this);

  public void clear()
  {
    items.set(Collections.<EprPoint>emptyList());
  }

  /**
   * Copies the current points into a one-series array for ItemSeriesDataset.
   */
  public IntervalXYDataset toDataset()
  {
    List<EprPoint> items = this.items.get();
    return new ItemSeriesDataset<>(
      seriesNames,
      new EprPoint[][] {
        items.toArray(new EprPoint[items.size()])
      });
  }

  /**
   * unmodifiableList wraps newItems without copying it, so the caller must not change that list
   * afterwards. The change task is scheduled only on the transition from empty: the first set
   * after clear fires it, and later replacements do not.
   */
  public void setItems(List<EprPoint> newItems)
  {
    List<EprPoint> oldItems =
        items.getAndSet(Collections.unmodifiableList(newItems));
    if (oldItems.isEmpty())
      ErrorLog.invokeLater(fireChange);
  }

  /**
   * Returns the time of the second point, or Long.MAX_VALUE when there are fewer than two.
   * Example: points at 10, 20 and 30 give 20.
   */
  public long getNextTime()
  {
    List<EprPoint> ts = this.items.get();
    Object item = ts;
    if (!EprFeature.bypass) {
      if (ts.size() <= 1) {
        return Long.MAX_VALUE;
      }
      item = ts.get(1);
    }

    return ((EprPoint) item).getTime();
  }

  /**
   * Takes the range of the last point, or returns null when the list is empty.
   */
  public Range getRange()
  {
    EprPoint item = ListUtil.last(this.items.get());
    if (!EprFeature.bypass && item == null) {
      return null;
    }

    return item.getRange();
  }

  /**
   * Returns EprPoint.SENTINEL for an empty list. Otherwise it searches with a probe point that
   * carries only the time.
   */
  public EprPoint findItem(long time)
  {
    List<EprPoint> items = this.items.get();
    if (!EprFeature.bypass && items.isEmpty()) {
      return EprPoint.SENTINEL;
    }

    return ListUtil.find(items, new EprPoint(time, null));
  }

  @Override
  public String toString()
  {
    return items.get().toString();
  }

  @Override
  public Number getY(int s, int i)
  {
    return yAt(s, i);
  }

  @Override
  public Number getX(int s, int i)
  {
    return xAt(s, i);
  }

  @Override
  public Comparable getSeriesKey(int series)
  {
    return seriesNameAt(series);
  }

  /**
   * Static entry point for firing the event from outside, because fireDatasetChanged is protected
   * in JFreeChart's AbstractDataset.
   */
  static void fireChanged(EprDataset dataset)
  {
    dataset.fireDatasetChanged();
  }
}
