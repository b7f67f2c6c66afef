/*
 * A price range stamped with a time and given to the chart as a six-value record: the time three
 * times, then the range's lower bound, centre and upper bound. Ordering and distance use the time
 * alone.
 */
package com.ib.chart.feature.epr;

import com.ib.chart.data.TriplePair;

import jutils.LongUtil;
import jutils.DistanceComparable;

import org.jfree.data.Range;

class EprPoint implements TriplePair<Long, Double>, DistanceComparable<EprPoint, Long> {

    public static final EprPoint
            SENTINEL =
            new EprPoint(Long.MAX_VALUE, new Range(Double.MAX_VALUE, Double.MAX_VALUE));
    private final long time;
    private final Range range;

    public long getTime() {
        return time;
    }

    public Range getRange() {
        return range;
    }

    public EprPoint(long time, Range r) {
        this.time = time;
        range = r;
    }

    @Override
    public Long getFirst() {
        return time;
    }

    @Override
    public Long getSecond() {
        return time;
    }

    @Override
    public Long getThird() {
        return time;
    }

    @Override
    public Double getFourth() {
        return range.getLowerBound();
    }

    @Override
    public Double getFifth() {
        return range.getCentralValue();
    }

    @Override
    public Double getSixth() {
        return range.getUpperBound();
    }

    @Override
    public int compareTo(EprPoint o) {
        // A null argument ranks after this point.
        if (o == null) {
            return -1;
        }
        return LongUtil.compare(time, o.time);
    }

    @Override
    public Long distanceTo(EprPoint o) {
        // A null argument counts as being as far away as possible.
        if (o == null) {
            return Long.MAX_VALUE;
        }
        return LongUtil.distance(time, o.time);
    }

    @Override
    public String toString() {
        return range + "@" + time;
    }

}
