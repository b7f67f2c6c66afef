package jfa.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jcolumn.portfolio.MarketPrice;
import jcolumn.portfolio.ModelPosition;

/**
 * An investment model: its target positions and their mark prices, by conid.
 */
public class Model {
    private final String m_id;
    private final Map<Integer, ModelPosition> m_entries;
    private final Map<Integer, MarketPrice> m_marks;

    public Model(String id, Map<Integer, ModelPosition> entries, Map<Integer, MarketPrice> marks) {
        m_id = id;
        m_entries = Collections.unmodifiableMap(new HashMap<Integer, ModelPosition>(entries));
        m_marks = Collections.unmodifiableMap(new HashMap<Integer, MarketPrice>(marks));
    }

    /** The target positions by conid. */
    public Map<Integer, ModelPosition> getEntries() {
        return m_entries;
    }

    /** The target position of the conid, given as decimal text; null if the model has none. */
    public ModelPosition getPosition(String conid) {
        return m_entries.get(toConid(conid));
    }

    /** The mark price of the conid, given as decimal text; null if the model has none. */
    public MarketPrice getRow(String conid) {
        return m_marks.get(toConid(conid));
    }

    private static Integer toConid(String conid) {
        try {
            return Integer.valueOf(conid.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return m_id;
    }
}
