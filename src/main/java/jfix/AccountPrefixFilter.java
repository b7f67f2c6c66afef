/*
 * Accepts an account code only when it starts with "A" or "DA"; a null code throws
 * NullPointerException from startsWith.
 */
package jfix;

import jutils.StringFilter;

final class AccountPrefixFilter implements StringFilter {

        @Override
        public boolean matchesPrefix(String accountCode) {
            boolean b = true;
            if (!accountCode.startsWith("A") && !accountCode.startsWith("DA")) {
                b = false;
            }
            return b;
        }
    }
