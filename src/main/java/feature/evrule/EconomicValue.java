package feature.evrule;

/**
 * The economic value of a position.
 */
public interface EconomicValue {

    /**
     * How an amount is converted.
     */
    enum ConvertionType {
        /** From a money amount to the value in the instrument's quote. */
        MONETARY_TO_QUOTE_VALUE
    }
}
