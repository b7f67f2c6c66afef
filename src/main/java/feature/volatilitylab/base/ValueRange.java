package feature.volatilitylab.base;

/**
 * A point of a data series: a value at a position.
 *
 * @param <X> the position, e.g. a strike or a day
 * @param <Y> the value, e.g. a volatility
 */
public interface ValueRange<X extends Number & Comparable<X>, Y extends Number> {

    X getX();

    Y getY();
}
