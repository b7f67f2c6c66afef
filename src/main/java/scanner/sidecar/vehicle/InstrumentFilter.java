package scanner.sidecar.vehicle;

import java.util.List;

import jutils.ErrorLog;

/**
 * The instrument type that a template scans, matched against the instruments chosen in the
 * template selector.
 */
public class InstrumentFilter {
    private final String m_instrument;

    /**
     * @param instrument the instrument type of the template; empty when it scans every type
     */
    public InstrumentFilter(String instrument) {
        m_instrument = instrument;
    }

    /**
     * True when the template scans every type, or one of the instruments.
     */
    public boolean matches(List<String> instruments) {
        return ErrorLog.isEmpty(m_instrument) || instruments.contains(m_instrument);
    }
}
