package talrenex;

/**
 * An amount of money in a currency, as a trade's value is given.
 */
public class Amount extends talrenex.calc.Amount {

    public Amount(Double number, String currency) {
        super(number, currency);
    }
}
