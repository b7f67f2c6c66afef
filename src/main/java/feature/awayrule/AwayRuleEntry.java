package feature.awayrule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The away rules of one exchange, by symbol. A rule added for the symbol "*" applies to every
 * symbol. An entry is empty while its rules are still being requested.
 */
public class AwayRuleEntry {
    /** The symbol under which the rules of every symbol are kept. */
    public static final String ALL_SYMBOLS = "*";

    private final Map<String, List<String>> rules = new ConcurrentHashMap<>();

    public void addRule(String symbol, String rule) {
        rules.computeIfAbsent(symbol, k -> new CopyOnWriteArrayList<>()).add(rule);
    }

    /** The rules of the symbol, followed by those of every symbol. */
    public static List<String> getRules(AwayRuleEntry entry, String symbol) {
        List<String> result = new ArrayList<>();
        if (symbol != null && !ALL_SYMBOLS.equals(symbol)) {
            result.addAll(entry.rules.getOrDefault(symbol, new ArrayList<>()));
        }
        result.addAll(entry.rules.getOrDefault(ALL_SYMBOLS, new ArrayList<>()));
        return result;
    }

    @Override
    public String toString() {
        return rules.toString();
    }
}
