/*
 * Maps each security type to the exchange names listed for it, filled by parsing strings made of
 * "EXCHANGE/TYPE" entries separated by ';'. Callers then read the names for one type, or all names
 * across every type.
 */
package jfix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CrossExchanges {

    /**
     * Uses the format that parseCrossExchanges reads. Nothing in this class parses it on its own;
     * the constructor leaves the map empty.
     */
    public static final String DEFAULT_EXCHANGES = "ISE/OPT;ISE/BAG";

    /**
     * exchangesFor returns this one shared instance for every type that has no entries.
     */
    private final List<String> emptyList = new ArrayList(0);
    private final Map<SecurityType, List<String>> exchangesByType = new HashMap();

    public CrossExchanges() {
    }

    // entries look like "EXCHANGE/TYPE", separated by ';'
    public void parseCrossExchanges(String valueStr) {
        // Any failure, such as an entry with no '/' (nextToken then throws), is logged and stops
        // parsing. Entries read before it stay in the map, so "ISE/OPT;X" keeps ISE under OPT.
        try {
            StringTokenizer st = new StringTokenizer(valueStr, ";");

            while(st.hasMoreTokens()) {
                String token = st.nextToken();
                StringTokenizer tokenizer = new StringTokenizer(token, "/");
                String exch = tokenizer.nextToken();
                String typeStr = tokenizer.nextToken();
                SecurityType type = SecurityType.fromName(typeStr);
                List<String> exchanges = this.exchangesByType.get(type);
                // Lists are created the first time a type appears. Duplicates are not filtered, so
                // parsing the same string twice lists each exchange twice.
                if (exchanges == null) {
                    exchanges = new LinkedList();
                    this.exchangesByType.put(type, exchanges);
                }

                exchanges.add(exch);
            }
        } catch (Exception e) {
            jutils.ErrorLog.error("Couldn't parse cross exchanges: " + valueStr + e);
        }

    }

    /**
     * Names within a type keep their parse order. The order between types follows HashMap
     * iteration and is not fixed.
     */
    public List<String> allExchanges() {
        List<String> result = new ArrayList();
        for (List<String> l : this.exchangesByType.values()) {
            result.addAll(l);
        }

        return result;
    }

    public List<String> exchangesFor(SecurityType type) {
        List<String> exchanges = this.exchangesByType.get(type);
        // A known type gets the map's own list, so changes a caller makes to it change later
        // lookups too.
        return exchanges == null ? this.emptyList : exchanges;
    }
}
