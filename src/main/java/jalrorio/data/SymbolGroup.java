package jalrorio.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Symbols grouped by exchange, in the order they were added. A marker added to the group is
 * handed the group as it stands at that point.
 */
class SymbolGroup {
  private final Map<String, List<String>> symbols = new LinkedHashMap<String, List<String>>();

  void add(String symbol, String exchange) {
    List<String> list = symbols.get(exchange);
    if (list == null) {
      list = new ArrayList<String>();
      symbols.put(exchange, list);
    }
    list.add(symbol);
  }

  void add(Consumer<SymbolGroup> marker) {
    marker.accept(this);
  }

  List<String> exchanges() {
    return new ArrayList<String>(symbols.keySet());
  }

  List<String> symbolsOf(String exchange) {
    List<String> list = symbols.get(exchange);
    return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
  }
}
