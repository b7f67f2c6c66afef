package jclient;

import feature.combo.position.ComboContext;
import feature.evrule.CalculationError;
import feature.evrule.EconomicValueBuilder;
import feature.evrule.EconomicValueTypes;
import feature.evrule.EvaluationError;

import jfix.InstrumentDetails;

/**
 * Converts the values of combo legs between money amounts and quoted values, and keeps the error
 * of the last conversion that failed for the legs that share it.
 */
public class ValueConverter implements ComboContext {
    private volatile String m_error;

    /**
     * Turns the money amount of the builder into a quoted value: the amount over the multiplier,
     * e.g. 5000 with multiplier 100 gives 50.
     */
    public void toExposure(InstrumentDetails instrument, String currency, EconomicValueTypes types, EconomicValueBuilder builder, double multiplier) {
        if (!isDefined(builder.value()) || !isDefined(multiplier) || multiplier == 0) {
            fail(builder, CalculationError.ErrorType.MISSING_LEG_DATA, instrument, currency);
            return;
        }
        builder.setValue(builder.value() / multiplier);
        m_error = null;
    }

    /** Takes the quoted price of the builder as the price of one unit of the leg. */
    public void toPrice(InstrumentDetails instrument, String currency, EconomicValueTypes types, EconomicValueBuilder builder, double multiplier) {
        if (!isDefined(builder.value())) {
            fail(builder, CalculationError.ErrorType.MISSING_PRICE, instrument, currency);
            return;
        }
        m_error = null;
    }

    private void fail(EconomicValueBuilder builder, CalculationError.ErrorType type, InstrumentDetails instrument, String currency) {
        EvaluationError error = new EvaluationError(type);
        builder.addError(error);
        m_error = error.describe(String.valueOf(instrument), currency);
    }

    private static boolean isDefined(double value) {
        return value != Double.MAX_VALUE && !Double.isNaN(value) && !Double.isInfinite(value);
    }

    @Override
    public String getError() {
        return m_error;
    }
}
