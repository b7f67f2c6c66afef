package jclient;

/** An entry of the {@link EntryStore}, kept for one screen location. */
public class StoreEntry {
    private final ScreenLocation m_location;

    public StoreEntry(ScreenLocation location) {
        m_location = location;
    }

    public ScreenLocation getLocation() {
        return m_location;
    }
}
