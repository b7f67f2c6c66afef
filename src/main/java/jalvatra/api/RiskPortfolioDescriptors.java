package jalvatra.api;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

import java.util.LinkedHashMap;

/**
 * Attributes of a risk portfolio.
 */
@DontObfuscate
public class RiskPortfolioDescriptors {

   /** The exposure fees charged to an account, by currency. */
   @DontObfuscate
   public static class ExposureFeeMap extends LinkedHashMap<Currency, Double> {
      private static final long serialVersionUID = 1L;
   }
}
