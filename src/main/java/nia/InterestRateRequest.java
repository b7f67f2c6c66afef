package nia;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRates;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Consumer;

import java.util.Map;

import jutils.ErrorLog;

import optionmodel.ModelParameters;

/**
 * A request for the interest rate curve of one currency. The service that answers it hands the
 * rates by maturity to {@link #deliver}, and the consumer receives them as one curve.
 */
public class InterestRateRequest {
    private final ModelParameters m_parameters;
    private final Currency m_currency;
    private final Consumer<InterestRates> m_consumer;

    public InterestRateRequest(ModelParameters parameters, Currency currency, Consumer<InterestRates> consumer) {
        m_parameters = parameters;
        m_currency = currency;
        m_consumer = consumer;
    }

    public ModelParameters getParameters() {
        return m_parameters;
    }

    public Currency getCurrency() {
        return m_currency;
    }

    /** Passes the rates by maturity to the consumer as the currency's curve. */
    public void deliver(Map<Expiry, Double> ratesByMaturity) {
        m_consumer.consume(new InterestRates(m_currency, ratesByMaturity));
    }

    /** Logs why the rates could not be had; the consumer hears nothing. */
    public void fail(String reason) {
        ErrorLog.warn("Interest rates for " + m_currency + " not available: " + reason);
    }
}
