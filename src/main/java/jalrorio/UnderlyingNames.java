package jalrorio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names (symbols) of the underlyings of a combo's legs, by their contract ids.
 */
public class UnderlyingNames {
    private final Map<Integer, String> m_names = new LinkedHashMap<Integer, String>();

    public void put(int conid, String name) {
        m_names.put(conid, name);
    }

    /** The name of the underlying with the contract id, or null when none of the legs has it. */
    public String getName(int conid) {
        return m_names.get(conid);
    }
}
