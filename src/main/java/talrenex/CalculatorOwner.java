package talrenex;

/**
 * Keeps account calculators and hears when their values change.
 */
public interface CalculatorOwner {

    void onValuesChanged(AccountCalculator calculator);
}
