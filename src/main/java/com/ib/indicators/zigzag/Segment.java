/*
 * Models one leg of a zigzag over a price series: a start bar, an end bar taken from the next
 * entry in the owner's segment map (keyed by start time), and a direction. Start and end values
 * come from high/low or close prices, depending on the owner's settings. Each direction after the
 * first is the opposite of the previous segment's sign. getMinMax scans the segment's bars for
 * extreme prices, caches the result and extends the scan only as the end index grows, while
 * invalidate drops both caches.
 */
package com.ib.indicators.zigzag;

import java.util.Map;

import jutils.collection.CollectionHelpers;
import jutils.IndexedValuePair;
import jutils.IndexedValue;

class Segment 
{
    private final int startIndex;
    final ZigZagController owner;
    
    private IndexedValuePair<Double> minMax; // minimum and max price in the segment, with the indexes
    private int cachedEnd; // end index of cached min-max, -1 if not calculated
    /**
     * Zero means not yet computed; getDirection fills it in and invalidate resets it.
     */
    private double cachedDirection;
    
    public int getStartIndex() {
        return startIndex;
    }
    
    
    /**
     * Adjacent segments share a bar: this segment ends at the index where the next one starts.
     */
    public int getEndIndex() {
        Map.Entry<Long, Segment> entry = ZigZagController.getSegments(owner).higherEntry( getStartTime() );
        //if this is the last segment, its end index is the last index of the series
        if (entry == null) {
            return owner.source.getSeries().getCount() - 1;
        }
        return entry.getValue().getStartIndex(); //next segment start index
    }
    
    public int getLength() {
        return getEndIndex() - getStartIndex();
    }
    
    public long getStartTime() {
        return owner.source.getSeries().getTime(getStartIndex());
    }
    
    public long getEndTime() {
        return owner.source.getSeries().getTime(getEndIndex());
    }
    
    public Segment( ZigZagController owner, int startIndex) 
    {
        this.owner = owner;
        this.cachedEnd = -1;
        this.startIndex = startIndex;
    }
    
    public double getStartValue() {
        return valueAt(getDirection(), true);
    }
    
    public double getEndValue() {
        return valueAt(getDirection(), false);
    }
    
    /**
     * With high/low enabled, a positive direction reads the high at the start bar and the low at
     * the end bar, and a negative one reads the low at the start and the high at the end.
     * Otherwise both ends use the close.
     */
    private double valueAt(double direction, boolean start) {
        int index = start ? getStartIndex() : getEndIndex(); 
        return owner.source.getSettings().isUseHighLow() ? 
                start ? direction > 0 ? owner.source.getSeries().getHigh(index) : owner.source.getSeries().getLow(index) :
                direction < 0 ? owner.source.getSeries().getHigh(index) : owner.source.getSeries().getLow(index)
                : owner.source.getSeries().getClose(index);
    }
    
    public double getPriceDelta(double dir) {
        return valueAt(dir, false) - valueAt(dir, true);
    }
    
    public double getAbsPriceDelta(double dir) {
        return Math.abs(getPriceDelta(dir));
    }
    
    public double getSignum() {
        return Math.signum(getEndValue() - getStartValue());
    }
    
    /**
     * For the first segment, it picks whichever trial direction gives the larger absolute move,
     * with ties going to 1, so with close prices (equal magnitudes) the result is 1. Any later
     * segment takes the opposite of the previous segment's signum.
     */
    public double getDirection() {
        if (cachedDirection == 0) {
            Segment prev = getPreviousSegment();
            cachedDirection = prev == null ? 
                    getAbsPriceDelta(1) >= getAbsPriceDelta(-1) ? 1 : -1 :
                    -prev.getSignum();
        }
        return cachedDirection;
    }
    
 
    public Segment getPreviousSegment() {
        return CollectionHelpers.getValue(ZigZagController.getSegments(owner).lowerEntry(getStartTime()));
    }
    
    public Segment getNextSegment() {
        return CollectionHelpers.getValue(ZigZagController.getSegments(owner).ceilingEntry( getEndTime() ));
    }
    
    private double getPriceAt( int i ) {
        return owner.source.getSettings().isUseHighLow() 
                            ? owner.source.getSeries().getHigh( i )
                            : owner.source.getSeries().getClose( i );  
    }
    
    private double getAltPriceAt( int i ) {
        return owner.source.getSettings().isUseHighLow() 
                            ? owner.source.getSeries().getLow( i ) 
                            : owner.source.getSeries().getClose( i );
    }
    
    /**
     * Returns -1, 0 or 1 by the sign of the price difference. It uses the high-or-close price when
     * highOrAlt is true and the low-or-close price otherwise.
     */
    private int compareAt(int i, int j, boolean highOrAlt) {
        return (int) Math.signum(highOrAlt ? 
                                     getPriceAt(i) - getPriceAt(j) 
                                     : getAltPriceAt(i) - getAltPriceAt(j) );
    }

    /**
     * Clears both the cached direction and min-max, so the next getDirection and getMinMax calls
     * recompute them.
     */
    public void invalidate(int startIndex, int endIndex) {
        cachedDirection = 0;
        minMax = null;
        if (minMax == null) return;
        int min = minMax.getFirst().getIndex();
        int max = minMax.getSecond().getIndex();
        int s = getEndIndex();
        if (cachedEnd <= s) return; //no need
        if (min > s || max > s) {
            cachedEnd = -1; //got to calculate again
            minMax = null; //cancel cache
        } 
    }

    /**
     * Returns the cached pair while it covers the current end index; otherwise it scans forward to
     * the end index inclusive. The first entry tracks the bar with the lowest high-or-close price
     * and the second the bar with the highest low-or-close price, and ties keep the earlier bar.
     */
    public IndexedValuePair<Double> getMinMax() 
    {
        int s = getEndIndex();
        if (minMax != null && cachedEnd >= s) {
            return minMax;
        }
        int maxIndex = minMax == null ? -1 : minMax.getSecond().getIndex();
        int minIndex = minMax == null ? -1 : minMax.getFirst().getIndex();
        // Scanning skips the first bars up to getMaxLookback and resumes from cachedEnd when a
        // cache exists. If the start is past s, no bar is read and both indices keep their
        // initial values.
        int i = minMax == null ? getMaxLookback() : Math.max(getMaxLookback(), cachedEnd);
        // Set before the scan so that the next call treats the cache as reaching s.
        cachedEnd = s; 
        for (; i <= s; i++) {
            // calculate min and max
            if (minIndex == -1) {
                minIndex = i;
            } else {
                if (compareAt(minIndex, i, true) > 0) {
                    minIndex = i;
                }
            }
            if (maxIndex == -1) {
                maxIndex = i;
            } else {
                if (compareAt(maxIndex, i, false) < 0) {
                    maxIndex = i;
                }
            }
        }
        minMax = new IndexedValuePair<>(new IndexedValue<>(minIndex, getPriceAt(minIndex)),
                                       new IndexedValue<>(maxIndex, getAltPriceAt(maxIndex)));
        return minMax;
    }
    
    /**
     * Skips the first min(length, depth) bars of the segment. Example: start 10, end 50 and depth
     * 12 give length 40 > 12, so scanning begins at bar 22; with depth 60 it begins at bar 50, the
     * end bar.
     */
    private int getMaxLookback() {
        int max = getLength() > owner.source.getSettings().getDepth() ? 
                owner.source.getSettings().getDepth() : getLength();
        return startIndex + max;
    }

    
    /**
     * A non-negative signum selects the max entry (second), and a negative one selects the min
     * entry (first).
     */
    private IndexedValue<Double> getExtremum() {
        return getSignum() >= 0 ? getMinMax().getSecond() : getMinMax().getFirst();
    }
    
    public int getExtremumIndex() {
        return getExtremum().getIndex();
    }

    public double getExtremumValue() {
        return getExtremum().getValue();
    }


    @Override
    public String toString() {
        return "SegmentData [startIndex()=" + getStartIndex() + ", endIndex()="
                + getEndIndex() + ", m_minMax=" + minMax + ", startValue()="
                + getStartValue() + ", endValue()=" + getEndValue()
                + ", signum()=" + getSignum() + ", minMax()=" + getMinMax()
                + "]";
    }
    
}
