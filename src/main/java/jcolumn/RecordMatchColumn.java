/*
 * Record column whose match test accepts only non-null records that are active or pending.
 */
package jcolumn;

import jfix.FixRecord;

final class RecordMatchColumn extends RecordColumn {

    RecordMatchColumn(int col, String id) {
        super(col, id);
    }

    @Override
    public boolean matches(FixRecord item) {
        // Null records never match, so the active and pending checks are only reached on a real
        // record.
        return item != null && (item.isActive() || item.isPending());
    }
}
