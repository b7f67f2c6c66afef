/*
 * Field matcher that, when Column.flowFlag is zero, matches an id only if the current context's
 * features enable field exclusion and the id is in ColumnDefs.EXCLUDED_IDS.
 */
package jcolumn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ExcludedFieldFilter implements FieldIdMatcher {
    /**
     * Built once per instance, so each match check is a hash lookup.
     */
    private final Set<Integer> excludedIds = new HashSet(Arrays.asList(ColumnDefs.EXCLUDED_IDS));

    @Override
    public boolean matches(int id) {
        int flowFlag = Column.flowFlag;
        boolean match = Columns.currentContext().features().isFieldExclusionEnabled();
        if (flowFlag == 0) {
            if (match) {
                match = excludedIds.contains(Integer.valueOf(id));
                if (flowFlag == 0)
                    return match;
                return false;
            }
            return false;
        }
        if (match)
            return true;
        return false;
    }
}
