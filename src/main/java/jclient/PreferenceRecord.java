package jclient;

/**
 * The data of a contract held for one keep-alive preference: the snapshot kept for it, or null
 * while the data is not kept alive for that preference.
 */
public class PreferenceRecord {
    private final PriceSnapshot m_snapshot;

    public PreferenceRecord(PriceSnapshot snapshot) {
        m_snapshot = snapshot;
    }

    /** The snapshot held for the preference; null when none is. */
    public PriceSnapshot value() {
        return m_snapshot;
    }
}
