package feature.probabilitylab.calc;

/**
 * A price of the underlying on the lab's price axis. Two points of the same price are equal.
 */
public class PricePoint {

    private double m_price;

    public PricePoint(double price) {
        m_price = price;
    }

    public double getPrice() {
        return m_price;
    }

    /**
     * Moves the point by the percentage: of the reference point's price, or of its own price when
     * absolute is true or there is no reference. 10 moves a point of 100 to 110.
     */
    public void shift(double percent, boolean absolute, PricePoint reference) {
        double base = absolute || reference == null ? m_price : reference.m_price;
        m_price += base * percent / 100.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PricePoint && Double.compare(((PricePoint) o).m_price, m_price) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(m_price);
    }

    @Override
    public String toString() {
        return String.valueOf(m_price);
    }
}
