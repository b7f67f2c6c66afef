package jalrorio.data;

import java.util.List;

/**
 * Receives the symbols of a symbol group, one exchange at a time, and then the end of the group.
 */
interface GroupCallback {
  void onSymbols(String exchange, List<String> symbols);

  void onComplete();
}
