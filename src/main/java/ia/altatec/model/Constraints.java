package ia.altatec.model;

import com.ib.jolt.util.Sets;

import ia.altatec.AppTheme;

import java.util.Set;

import jclient.MarketDataContract;

/** Filter for the underlying contracts accepted by this application. */
public enum Constraints { ;

   /**
    * Checks whether specified {@code c} is acceptable: it must be valid and of one of the included types.
    *
    * @param c specifies the {@link MarketDataContract}.
    * @return {@code true} if acceptable; {@code false} otherwise.
    */
   public static boolean accept(MarketDataContract c) {
      // Invalid contracts are rejected before their type is read.
      if (MarketDataContract.isInvalid(c)) {
         return false;
      }
      else {
         // The included types are read on every call, so a change to the type settings applies to
         // the next check.
         final Set<?> types = Sets.asSet(AppTheme.TypeSettings.includedTypes());

         return types.contains(c.getType());
      }
   }
}
