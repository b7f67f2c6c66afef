package elradex;

import feature.evrule.EconomicValueTypes;

import jfix.InstrumentDetails;

/**
 * How a position is valued: its instrument, currency, multiplier, security type and price unit,
 * as the contract book gives them. The multiplier is 1 until the contract is known.
 */
public class PositionValuation {
    private InstrumentDetails m_instrument;
    private String m_currency;
    private double m_multiplier = 1;
    private InstrumentDetails m_secType;
    private double m_priceUnit = 1;

    public InstrumentDetails getInstrument() {
        return m_instrument;
    }

    public void setInstrument(InstrumentDetails instrument) {
        m_instrument = instrument;
    }

    public String getCurrency() {
        return m_currency;
    }

    public void setCurrency(String currency) {
        m_currency = currency;
    }

    public double getMultiplier() {
        return m_multiplier;
    }

    public void setMultiplier(double multiplier) {
        m_multiplier = multiplier;
    }

    public InstrumentDetails getSecType() {
        return m_secType;
    }

    public void setSecType(InstrumentDetails secType) {
        m_secType = secType;
    }

    public double getPriceUnit() {
        return m_priceUnit;
    }

    public void setPriceUnit(double priceUnit) {
        m_priceUnit = priceUnit;
    }

    /**
     * The rules that work out the economic value of the instrument; none for the instruments the
     * contract book describes, whose value is their cost basis.
     */
    public EconomicValueTypes getValueTypes() {
        return null;
    }
}
