package feature.evrule;

/**
 * Why the economic value of a position could not be calculated.
 */
public interface RuleFailure {

    /**
     * The reason as text for the user, naming the instrument by its symbol and currency.
     */
    String describe(String symbol, String currency);
}
