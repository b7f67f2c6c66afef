package com.ib.support.indicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Output of an indicator: values by time, in time order, with named child outputs for the values
 * that a calculation keeps along the way. Each value is a flat bar, so the output can be the input
 * of another calculation.
 */
public class IndicatorValue implements IndicatorSeries {
    private final String name;
    private final List<Long> times = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();
    private final Map<String, IndicatorValue> children = new LinkedHashMap<>();

    public IndicatorValue(String name) {
        this.name = name;
    }

    /** Returns the name, which keys the output. */
    public String getKey() {
        return name;
    }

    /** Returns the child output of the name, created empty on first use. */
    public synchronized IndicatorValue getChild(String childName) {
        IndicatorValue child = children.get(childName);
        if (child == null) {
            child = new IndicatorValue(childName);
            children.put(childName, child);
        }
        return child;
    }

    /** The same as {@link #getChild(String)}. */
    public IndicatorValue getOutput(String childName) {
        return getChild(childName);
    }

    /** Returns this output if it has the name, else its child of the name. */
    public IndicatorValue byName(String outputName) {
        return name != null && name.equals(outputName) ? this : getChild(outputName);
    }

    /**
     * Adds a value and returns its index. Without insert the value is appended, or replaces the
     * last value when that one has the same time, as a bar that is still building does. With
     * insert it goes to its place in time order, replacing a value of the same time.
     */
    public synchronized int add(boolean insert, long time, double value) {
        int last = times.size() - 1;
        if (!insert || last < 0 || times.get(last) <= time) {
            if (last >= 0 && times.get(last) == time) {
                values.set(last, value);
                return last;
            }
            times.add(time);
            values.add(value);
            return last + 1;
        }
        int index = indexOf(time);
        if (index >= 0) {
            values.set(index, value);
            return index;
        }
        index = -index - 1;
        times.add(index, time);
        values.add(index, value);
        return index;
    }

    /** Returns the index of the value at the time, adding the given value there if there is none. */
    public synchronized int lookup(boolean insert, long time, double value) {
        int index = indexOf(time);
        return index >= 0 ? index : add(insert, time, value);
    }

    /** Removes every value, also of the child outputs. */
    public synchronized void clear() {
        times.clear();
        values.clear();
        for (IndicatorValue child : children.values())
            child.clear();
    }

    @Override public synchronized int size() { return times.size(); }

    @Override public int getCount() { return size(); }

    @Override public synchronized long timeAt(int index) { return times.get(index); }

    @Override public synchronized double valueAt(int index) { return values.get(index); }

    @Override public double priceAt(int index) { return valueAt(index); }

    @Override public double highAt(int index) { return valueAt(index); }

    @Override public double lowAt(int index) { return valueAt(index); }

    @Override public double volumeAt(int index) { return 0; }

    @Override public long getTime(int index) { return timeAt(index); }

    @Override public double getPrice(int index) { return valueAt(index); }

    @Override public double getHigh(int index) { return valueAt(index); }

    @Override public double getLow(int index) { return valueAt(index); }

    @Override public double getClose(int index) { return valueAt(index); }

    @Override public synchronized boolean hasValue(int index) {
        return index >= 0 && index < values.size() && SeriesCrossDetector.isAllValid(values.get(index));
    }

    /** Binary search: the index of the time, or (-(insertion point) - 1) when absent. */
    private int indexOf(long time) {
        int low = 0, high = times.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long t = times.get(mid);
            if (t < time)
                low = mid + 1;
            else if (t > time)
                high = mid - 1;
            else
                return mid;
        }
        return -(low + 1);
    }

    @Override public String toString() {
        return name + "[" + size() + "]";
    }
}
