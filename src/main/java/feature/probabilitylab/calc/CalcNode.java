package feature.probabilitylab.calc;

/**
 * A point of the lab's distribution that a calculation starts from: the price it is centred on.
 */
public class CalcNode extends PricePoint {

    public CalcNode(double price) {
        super(price);
    }
}
