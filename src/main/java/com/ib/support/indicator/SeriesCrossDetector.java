package com.ib.support.indicator;

/**
 * Checks and lookups shared by the indicators. Double.MAX_VALUE stands for "no value", an index
 * below 0 for "no position" and a time of 0 or less for "no time".
 */
public final class SeriesCrossDetector {
    /** The key under which indicators keep their period. */
    public static final String PERIOD_KEY = "period";

    private SeriesCrossDetector() {
    }

    /** True when every value is a real value. */
    public static boolean areValid(double[] values) {
        for (double v : values) {
            if (Double.isNaN(v) || Double.isInfinite(v) || Math.abs(v) == Double.MAX_VALUE)
                return false;
        }
        return true;
    }

    public static boolean isAllValid(double... values) {
        return areValid(values);
    }

    /** True when every index is a position, 0 or more. */
    public static boolean isAllValid(int... indices) {
        return areValidIndices(indices);
    }

    public static boolean areValidIndices(int[] indices) {
        for (int i : indices) {
            if (i < 0)
                return false;
        }
        return true;
    }

    public static boolean isValidTime(long time) {
        return time > 0 && time != Long.MAX_VALUE;
    }

    public static boolean isValid(long time) {
        return isValidTime(time);
    }

    /**
     * True when the two item indices are positions of two different items, the span between
     * which two series can cross.
     */
    public static boolean isCrossing(int[] items) {
        return items.length == 2 && areValidIndices(items) && items[0] != items[1];
    }

    /**
     * Finds the value at the time. With a direction of 0 only an exact match counts; below 0 the
     * last value at or before the time, above 0 the first one at or after it. Returns -1 if none.
     */
    public static int findIndex(Series series, long time, int direction) {
        int low = 0, high = series.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long t = series.timeAt(mid);
            if (t < time)
                low = mid + 1;
            else if (t > time)
                high = mid - 1;
            else
                return mid;
        }
        if (direction < 0)
            return high;
        if (direction > 0)
            return low < series.size() ? low : -1;
        return -1;
    }

    public static int getInt(IndicatorSettings settings, String key, int defaultValue) {
        return toInt(settings == null ? null : settings.get(key), defaultValue);
    }

    public static int readInt(IndicatorParameters parameters, String key, int defaultValue) {
        return toInt(parameters == null ? null : parameters.get(key), defaultValue);
    }

    public static double readDouble(IndicatorParameters parameters, String key, double defaultValue) {
        Number value = parameters == null ? null : parameters.get(key);
        return value == null ? defaultValue : value.doubleValue();
    }

    /** Returns the period kept in the settings, 0 when they have none. */
    public static int getPeriod(IndicatorSettings settings) {
        return getInt(settings, PERIOD_KEY, 0);
    }

    private static int toInt(Object value, int defaultValue) {
        if (value instanceof Number)
            return ((Number)value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String)value).trim());
            }
            catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
