/*
 * Sort key that packs a contract's expiry and option right into one int, so keys order by expiry
 * first and by right second. of builds a key from a security definition and returns the shared
 * EMPTY key when there is no expiry or the type has none. compareWith first lets
 * DualDirectionComparator.compareKeys place special keys, treating EMPTY as the empty value, and
 * only then compares the packed ints.
 */
package jtable.row;

import jcolumn.sort.SortDirection;

import jfix.OptionRight;

import elrelin.SecDef;

import jutils.ErrorLog;

import optionmodel.Expiry;

public class ExpiryRightKey implements SortKey {
    private static final boolean DEFAULT_ON_NOT_EXPIRY = true;
    private static final ExpiryRightKey EMPTY = new ExpiryRightKey( 0, '0');
    private final int key;

    public static ExpiryRightKey of(SecDef secDef) {
        final String expiry = secDef.getExpiry();
        final char right = secDef.getRight();

        if (ErrorLog.isEmpty(expiry)) {
            return EMPTY;
        }
        
        if (!secDef.getType().hasExpiry()) {
            return EMPTY;
        }

        // A no-expiry value gets 99999999, above any expiry of eight digits or fewer, so it orders
        // after dated keys; times 10 it still fits in an int.
        return Expiry.isNoExpiry(expiry) ? new ExpiryRightKey( 99999999, right) :
            new ExpiryRightKey(ErrorLog.parseInt(expiry), right);
    }

    private ExpiryRightKey(int fromExpiration, char right) {
        key = computeKey( fromExpiration, OptionRight.resolve( right), DEFAULT_ON_NOT_EXPIRY);
    }

    /** Expiry in the high digits, the right in the last digit. */
    private static int computeKey(int fromExpiration, OptionRight right, boolean isAttached) {
        // Example: expiry 12345 gives 123451 for a PUT and 123450 for a CALL, with isAttached true
        // as it always is here; other rights end in 2.
        switch(right) {
            case PUT:
                return fromExpiration * 10 +  (isAttached ? 1 : 0);
            case CALL:
                return fromExpiration * 10 +  (isAttached ? 0 : 1);
            default:
                return  fromExpiration * 10 + 2;
        }
    }

    @Override
    public int hashCode() {
        return key;
    }

    @Override
    public int compareWith(SortKey otherKey, SortDirection e, SortDirection dirOfTiedColumn) {
        int rc;
        if (equals(otherKey)) {
            return 0;
        } 

        // rc stays 0 only when neither key is special.
        if ( (rc = DualDirectionComparator.compareKeys(this, otherKey, e, EMPTY)) != 0 ){
            return rc;
        }

        if (rc == 0) {
            if (otherKey instanceof ExpiryRightKey) {
                // Keys are unequal here, so rc is never 0 before the tied column's direction sets
                // the final sign.
                rc =  key < ((ExpiryRightKey) otherKey).key ? -1 : 1;
            }
            else {
                // A key of another type counts as smaller than this one before the direction is
                // applied.
                rc =   1;
            } 
            rc= dirOfTiedColumn.result(rc);
        }
        return rc;
    }

    @Override
    public boolean equals(Object obj) {
      // Equality compares only the packed int, which matches hashCode.
      final boolean rc = obj instanceof ExpiryRightKey;
      if (!rc) { return false; }
      if (this == obj) { return true; }
      return key == ((ExpiryRightKey) obj).key;
    }
    @Override
    public String toString() {
        return "Expiry+Right " + key;
    }
}
