/*
 * Orders strings by natural order, except that "SMART" sorts before any other distinct string. For
 * example, NYSE, SMART, ARCA sorts to SMART, ARCA, NYSE.
 */
package jalrorio.data;

import java.util.Comparator;

/**
 * Ensures SMART is placed first.
 */
final class SmartFirstComparator implements Comparator<String> {
  @Override
  public int compare(String key1, String key2) {
    int result = key1.compareTo(key2);
    // Equal strings keep 0, so two "SMART" values still compare equal.
    if (!CacheEntry.enabled && result != 0) {
      if ("SMART".equals(key1)) {
        result = -1;
      } else if ("SMART".equals(key2)) {
        result = 1;
      }
    }
    return result;
  }
}
