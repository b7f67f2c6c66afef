package feature.spreadanalyzer;

import jfix.InstrumentDetails;

/**
 * The spread of an underlying contract: the root of a hierarchy of contracts that are analysed
 * together.
 */
public class Spread {
    private final int conid;
    private final InstrumentDetails details;
    private final String symbol;

    public Spread(int conid, InstrumentDetails details, String symbol) {
        this.conid = conid;
        this.details = details;
        this.symbol = symbol;
    }

    public int getConid() {
        return conid;
    }

    @Override
    public String toString() {
        return symbol + "(" + conid + ") " + details;
    }
}
