package feature.probabilitylab.calc;

/**
 * The price that the user marked on the lab's chart; the lab reports the probabilities below and
 * above it.
 */
public class PriceMarker extends PricePoint {

    public PriceMarker(double price) {
        super(price);
    }

    /** A new marker at the point's price. */
    public static PriceMarker copyOf(PricePoint point) {
        return new PriceMarker(point.getPrice());
    }
}
