package scanner;

/**
 * A group of instrument types, such as the stock types of one region.
 */
public class InstrumentGroup {
    private String m_name;

    public String getName() {
        return m_name;
    }
}
