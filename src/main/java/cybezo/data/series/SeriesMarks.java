package cybezo.data.series;

import java.util.BitSet;

/**
 * The items of a series that are marked, such as the crossings that the user picked.
 */
public class SeriesMarks {
    private final BitSet m_marked;

    public SeriesMarks(BitSet marked) {
        m_marked = (BitSet) marked.clone();
    }

    public boolean isMarked(int item) {
        return item >= 0 && m_marked.get(item);
    }
}
