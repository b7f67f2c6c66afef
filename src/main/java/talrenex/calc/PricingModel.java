package talrenex.calc;

/**
 * Takes the error that kept a price or a PnL from being worked out.
 */
public interface PricingModel {

    void setError(String detail);
}
