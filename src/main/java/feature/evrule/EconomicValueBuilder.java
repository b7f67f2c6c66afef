package feature.evrule;

/**
 * Carries an amount through a conversion of economic value; the converter replaces the value with
 * the result.
 */
public class EconomicValueBuilder extends EvaluationResult {

    private EconomicValue.ConvertionType m_conversionType;

    public EconomicValueBuilder() {
    }

    public EconomicValueBuilder(EvaluationError error) {
        addError(error);
    }

    /** The money amount to convert. */
    public void setAmount(double amount) {
        setBase(amount);
    }

    /** The quoted value to convert. */
    public void setInput(double input) {
        setBase(input);
    }

    public EconomicValue.ConvertionType getConversionType() {
        return m_conversionType;
    }

    public void setConversionType(EconomicValue.ConvertionType conversionType) {
        m_conversionType = conversionType;
    }

    public double getResult() {
        return value();
    }
}
