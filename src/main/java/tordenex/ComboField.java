package tordenex;

/**
 * One field of the description of a combo leg, such as its side or strike.
 */
final class ComboField {
    private final String m_name;

    ComboField(String name) {
        m_name = name;
    }

    String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
