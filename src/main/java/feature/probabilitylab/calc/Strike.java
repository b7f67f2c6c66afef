package feature.probabilitylab.calc;

/**
 * A strike price at which the distributions of a probability lab are evaluated.
 */
public final class Strike {
    private final double price;

    public Strike(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return String.valueOf(price);
    }
}
