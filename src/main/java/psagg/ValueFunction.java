package psagg;

/**
 * A value as a function of the underlying price.
 */
public interface ValueFunction {
    double valueAt(double underlyingPrice);
}
