package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values that each option chain filter lets through, by filter name (see {@link FilterKeys}).
 * A filter without values lets everything through.
 */
public class FilterSettings {
   private final Map<String, List<String>> values = new HashMap<String, List<String>>();

   /** The values of the filter; empty when it has none. */
   public synchronized List<String> getValues(String key) {
      List<String> list = values.get(key);
      return list == null ? Collections.<String>emptyList() : new ArrayList<String>(list);
   }

   public synchronized void setValues(String key, List<String> selected) {
      if (selected == null || selected.isEmpty()) {
         values.remove(key);
      } else {
         values.put(key, new ArrayList<String>(selected));
      }
   }
}
