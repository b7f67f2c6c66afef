/*
 * An end index and direction fixed at construction, instead of being taken from the next segment
 * and from prices.
 */
package com.ib.indicators.zigzag;

import jutils.ErrorLog;

public class FixedSegment extends Segment
{
    private int endIndex;
    private double fixedDirection;
    
    @Override
    public int getEndIndex() {
        return endIndex;
    }
    
    @Override
    public double getDirection() {
        return fixedDirection;
    }
    
    public FixedSegment(ZigZagController p, int start, int end, double dir) {
         super(p, start);
         // A start after the end is only logged, and the object is still built.
         if (start > end) ErrorLog.report("Start Index should not be > End Index");
         this.fixedDirection = dir;
         this.endIndex = end;
    }
}
