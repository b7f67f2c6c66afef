package app.allocation;

import java.util.Arrays;

/**
 * The key of an allocation: the group, and the keys whose positions it shares out. For the All
 * group the keys are product types that end in A ("STKA" stands for every STK position of the
 * accounts); for another group they are the keys of its accounts.
 */
final class AllocationKey {
   static final String ALL = "All";

   private final String group;
   private final String[] keys;

   AllocationKey(String group, String[] keys) {
      this.group = group;
      this.keys = keys.clone();
   }

   boolean isAll() {
      return ALL.equals(group);
   }

   String[] getKeys() {
      return keys.clone();
   }

   /** True when the product types of the All group take the positions of the type. */
   boolean includesType(String typeCode) {
      for (String key : keys) {
         if (key.equals(typeCode + "A") || key.equals(typeCode)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof AllocationKey && ((AllocationKey) obj).group.equals(group)
            && Arrays.equals(((AllocationKey) obj).keys, keys);
   }

   @Override
   public int hashCode() {
      return group.hashCode() * 31 + Arrays.hashCode(keys);
   }
}
