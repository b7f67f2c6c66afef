package jcolumn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class ExcludedFieldFilter implements FieldIdMatcher {
    /**
     * Built once per filter from ColumnDefs.EXCLUDED_IDS.
     */
    private final Set<Integer> excludedIds = new HashSet(Arrays.asList(ColumnDefs.EXCLUDED_IDS));

    @Override
    public boolean matches(int i) {
        int result = Column.flowFlag;
        // With field exclusion off, no id matches; with it on, only the listed ids do.
        boolean bool = Columns.currentContext().features().isFieldExclusionEnabled();
        if (result == 0) {
            if (bool) {
                bool = excludedIds.contains(Integer.valueOf(i));
                if (result == 0)
                    return bool;
                return false;
            }
            return false;
        }
        if (bool)
            return true;
        return false;
    }
}
