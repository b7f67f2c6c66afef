package feature.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries that a search found.
 */
public class SearchResult {
    private final List<SearchEntryBase> m_entries = new ArrayList<SearchEntryBase>();

    public void add(SearchEntryBase entry) {
        m_entries.add(entry);
    }

    public List<SearchEntryBase> getEntries() {
        return Collections.unmodifiableList(m_entries);
    }
}
