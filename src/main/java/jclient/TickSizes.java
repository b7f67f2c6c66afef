package jclient;

/**
 * The instruments whose prices the user shows in a tick size of their own choice rather than the
 * market's: the contract ids that the preference "CustomTickSizes" lists, separated by commas.
 */
public class TickSizes {
    private final String m_conids;

    TickSizes(String conids) {
        m_conids = conids;
    }

    public boolean isCustom(MarketDataContract instrument) {
        if (m_conids == null || MarketDataContract.isEmpty(instrument)) {
            return false;
        }
        String conid = String.valueOf(instrument.getConid());
        for (String listed : m_conids.split(",")) {
            if (listed.trim().equals(conid)) {
                return true;
            }
        }
        return false;
    }
}
