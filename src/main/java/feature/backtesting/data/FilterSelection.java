/*
 * Keeps a group of filters together with the union of all names registered for them, and uses that
 * set to stop single-name filters from repeating a value that another selected name already holds.
 * putFilter fills the selected set, so it has to run before applyTo can act. applyTo does nothing
 * unless one of the given names is selected, and it changes only simple filters over combo fields.
 */
package feature.backtesting.data;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.SimpleFilter;

class FilterSelection extends FilterGroup {
   /**
    * The union of every name list passed to putFilter; duplicate names collapse, and nothing in
    * this class removes a name.
    */
   private Set<String> selected = new HashSet<>();

   private FilterSelection() {
      super(null);
   }

   @Override
   void putFilter(AbstractFilter filter, List<String> names) {
      super.putFilter(filter, names);
      this.selected.addAll(names);
   }

   /**
    * Returns true at the first name found in the selected set; an empty list gives false.
    */
   boolean containsAny(List<String> names) {
      Iterator iterator = names.iterator();

      boolean contains;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         String name = (String)iterator.next();
         contains = this.selected.contains(name);
      } while(!contains);

      return contains;
   }

   void applyTo(AdvancedFilter filter, List<String> names) {
      // When none of the given names is selected, the filter is left unchanged.
      if (this.containsAny(names)) {
         Iterator iterator = this.getFilterLists().entrySet().iterator();

         while(true) {
            Map.Entry entry;
            List filterNames;
            // Entries whose name list holds more or fewer than one name are skipped, so only
            // single-name filters are adjusted.
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               entry = (Map.Entry)iterator.next();
               filterNames = (List)entry.getValue();
            } while(filterNames.size() != 1);

            String name = (String)((List)entry.getValue()).get(0);
            // Names the caller passed in are left alone; only the other single-name filters are
            // checked for a clash.
            if (!names.contains(name)) {
               String value = filter.getFilterValue(name);
               // A filter with no value cannot clash with another, so it is skipped.
               if (!ErrorLog.isEmpty(value)) {
                  // another selected filter already holds the same value
                  boolean shared = false;

                  for(Iterator selectedIterator = this.selected.iterator(); selectedIterator.hasNext(); ) {
                     String other = (String)selectedIterator.next();
                     // A name is never compared with its own value.
                     if (other.equals(name)) {
                        continue;
                     }

                     String otherValue = filter.getFilterValue(other);
                     if (value.equals(otherValue)) {
                        shared = true;
                        break;
                     }
                  }

                  if (shared) {
                     AbstractFilter key = (AbstractFilter)entry.getKey();
                     // Only a simple filter over a combo field offers other codes to switch to;
                     // any other filter keeps the shared value.
                     if (key instanceof SimpleFilter) {
                        AbstractField field = ((SimpleFilter)key).getField();
                        if (field instanceof ComboField) {
                           Iterator valueIterator = ((ComboField)field).getValues().iterator();

                           // assigns every combo value that differs from the shared one
                           while(valueIterator.hasNext()) {
                              ComboValue comboValue = (ComboValue)valueIterator.next();
                              boolean same = value.equals(comboValue.getCode());
                              if (!same) {
                                 filter.setFilterValue(name, comboValue.getCode());
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   FilterSelection(TableRowModel owner) {
      this();
   }
}
