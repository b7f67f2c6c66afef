package feature.probabilitylab.calc;

/**
 * The calculation of the lab's distribution that the user moved away from the base calculation.
 */
public class Calculation extends CalcNode {

    public Calculation(double price) {
        super(price);
    }

    /** A new calculation centred where the node is. */
    public static Calculation copyOf(CalcNode node) {
        return new Calculation(node.getPrice());
    }
}
