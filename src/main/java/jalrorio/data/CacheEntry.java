package jalrorio.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The combo definitions cached for a symbol and exchange; an entry without definitions records
 * that the symbol has none.
 */
public class CacheEntry {

  /** Steers the combo requests away from their normal flow when true; stays false. */
  static boolean enabled;

  private final List<Object> definitions;

  public CacheEntry() {
    this(Collections.emptyList());
  }

  public CacheEntry(List<?> definitions) {
    this.definitions = Collections.unmodifiableList(new ArrayList<Object>(definitions));
  }

  public List<Object> getDefinitions() {
    return definitions;
  }

  public boolean isEmpty() {
    return definitions.isEmpty();
  }
}
