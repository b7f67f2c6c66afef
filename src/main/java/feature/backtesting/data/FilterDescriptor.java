/*
 * Labels an advanced filter by the first filter list that it does not accept: a set label wins,
 * otherwise a description is built from that entry's filter display name.
 */
package feature.backtesting.data;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;

import trader.common.tag.TimeTagLabels;

class FilterDescriptor extends FilterGroup {
   String label;

   private FilterDescriptor() {
      super(null);
   }

   void setLabel(String label) {
      this.label = label;
   }

   String resolveLabel(AdvancedFilter filter) {
      Iterator iterator = this.getFilterLists().entrySet().iterator();

      Map.Entry entry;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         entry = (Map.Entry)iterator.next();
      } while(filter.accepts((List)entry.getValue()));

      String result;
      if (ErrorLog.isNotEmpty(this.label)) {
         result = this.label;
      } else {
         result = TimeTagLabels.FILTER_DESCRIPTION.format(new String[]{((AbstractFilter)entry.getKey()).getDisplayName(false)});
      }

      return result;
   }

   FilterDescriptor(TableRowModel owner) {
      this();
   }
}
