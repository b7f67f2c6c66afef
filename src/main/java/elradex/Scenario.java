package elradex;

/**
 * A scenario that the risk engine values a contract under, such as a shift of the underlying
 * price.
 */
public interface Scenario {

    /** The value of the contract under the scenario, as of now. */
    double currentValue();
}
