package talrenex.calc;

/**
 * Takes the error that kept a position value from being worked out.
 */
public interface ValueModel extends PricingModel {
}
