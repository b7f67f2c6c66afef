package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * Names an extended attribute of a contract, position or risk measure and the type of its value.
 * Descriptors are equal when their names are.
 */
@DontObfuscate
public final class ExtendedAttributeDescriptor<T> {

   private final String   name;
   private final Class<T> type;

   public ExtendedAttributeDescriptor(String name, Class<T> type) {
      this.name = name;
      this.type = type;
   }

   public String getName() {
      return name;
   }

   public Class<T> getType() {
      return type;
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof ExtendedAttributeDescriptor && name.equals(((ExtendedAttributeDescriptor<?>) obj).name);
   }

   @Override
   public int hashCode() {
      return name.hashCode();
   }

   @Override
   public String toString() {
      return name;
   }
}
