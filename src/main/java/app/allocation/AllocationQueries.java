package app.allocation;

import jfa.allocations.AllocationParams;

/**
 * What an allocation handler tells about the allocation groups of the accounts.
 */
public interface AllocationQueries {

   /** True when the group resolves among the groups of the account code. */
   boolean hasValue(String key, String account, String code);

   /** True when the key names one of the allocation profiles of the account. */
   boolean isMatch(String key, String account);

   /** The default allocation method of the group in the account. */
   String getValue(String key, String account);

   /** New allocation params of the kind that the handler keeps on a quote. */
   AllocationParams newParams();
}
