package feature.probabilitylab.model;

import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.OptionPdf;

import jclient.MarketDataContract;

import optionmodel.SmartExpiry;

/**
 * One leg of a strategy of the lab: the contract traded at an expiry, the density of the
 * underlying at that expiry, the distribution that the user expects there, and the service's
 * message about the leg.
 */
public class Leg {

    /** The legs of a strategy that has none. */
    public static final Leg[] NO_LEGS = new Leg[0];
    /** A leg whose contract could not be had. */
    public static final Leg NULL_LEG = new Leg(MarketDataContract.NULL_CONTRACT, null, null, PdfMessage.EMPTY);

    private final MarketDataContract m_contract;
    private final SmartExpiry m_expiry;
    private final OptionPdf m_optionPdf;
    private final PdfMessage m_details;
    private final Distribution m_userPdf;

    public Leg(MarketDataContract contract, SmartExpiry expiry, OptionPdf optionPdf, PdfMessage details) {
        this(contract, expiry, optionPdf, details, null);
    }

    /**
     * @param userPdf the distribution with the user's adjustments that a strategy query looks for
     *        strategies of; null when there is none
     */
    public Leg(MarketDataContract contract, SmartExpiry expiry, OptionPdf optionPdf, PdfMessage details, Distribution userPdf) {
        m_contract = contract;
        m_expiry = expiry;
        m_optionPdf = optionPdf;
        m_details = details;
        m_userPdf = userPdf;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public SmartExpiry getExpiry() {
        return m_expiry;
    }

    /** The density of the underlying at the leg's expiry, or null while there is none. */
    public OptionPdf getOptionPdf() {
        return m_optionPdf;
    }

    /** The distribution that the user expects at the leg's expiry, or null while there is none. */
    public Distribution getUserOptionPdf() {
        return m_userPdf;
    }

    /** The density that a strategy query of the leg is built on: the market's. */
    public OptionPdf getQueryModel() {
        return m_optionPdf;
    }

    public PdfMessage getDetails() {
        return m_details;
    }

    @Override
    public String toString() {
        return m_contract + " " + m_expiry;
    }
}
