package calvarel.ia;

import com.ib.jolt.util.DontObfuscate;

import java.awt.geom.Point2D;
import java.util.Arrays;

import jutils.ErrorLog;

/**
 * A price scan held as two arrays of the same length: underlying prices in ascending order and
 * the measure at each of them. Between two prices the measure is interpolated on a straight line;
 * outside the scan the nearest end value is returned.
 */
@DontObfuscate
public class PriceScan implements PriceScanIf {

    private final PriceScanType type;
    private final double[] xs;
    private final double[] ys;

    public PriceScan(PriceScanType type, double[] xs, double[] ys) {
        if (xs.length != ys.length) {
            throw new IllegalArgumentException("x and y counts differ: " + xs.length + " and " + ys.length);
        }
        this.type = type;
        this.xs = xs.clone();
        this.ys = ys.clone();
    }

    @Override
    public PriceScanType getType() {
        return type;
    }

    @Override
    public int size() {
        return xs.length;
    }

    @Override
    public Point2D.Double get(int index) {
        return new Point2D.Double(xs[index], ys[index]);
    }

    public double getMinX() {
        return xs.length == 0 ? Double.NaN : xs[0];
    }

    public double getMaxX() {
        return xs.length == 0 ? Double.NaN : xs[xs.length - 1];
    }

    @Override
    public double getMidX() {
        return xs.length == 0 ? Double.NaN : xs[xs.length / 2];
    }

    @Override
    public double getY(double x) {
        if (xs.length == 0) {
            return Double.NaN;
        }
        if (x <= xs[0]) {
            return ys[0];
        }
        if (x >= xs[xs.length - 1]) {
            return ys[ys.length - 1];
        }
        int i = Arrays.binarySearch(xs, x);
        if (i >= 0) {
            return ys[i];
        }
        int hi = -i - 1;
        int lo = hi - 1;
        double f = (x - xs[lo]) / (xs[hi] - xs[lo]);
        return ys[lo] + f * (ys[hi] - ys[lo]);
    }

    /** Logs the scan with each of its points as price/measure. */
    @Override
    public void dumpDebugMsg() {
        StringBuilder text = new StringBuilder(toString()).append(':');
        for (int i = 0; i < xs.length; i++) {
            text.append(' ').append(xs[i]).append('/').append(ys[i]);
        }
        ErrorLog.warn(text.toString());
    }

    @Override
    public String toString() {
        return "PriceScan[" + type + ", " + xs.length + " points]";
    }
}
