package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

import java.math.BigDecimal;

/**
 * Descriptors of the attributes of a risk position.
 */
@DontObfuscate
public class RiskPositionDescriptors {

   /** The profit or loss of the position. */
   public static final ExtendedAttributeDescriptor<BigDecimal> PNL = new ExtendedAttributeDescriptor<>("PNL", BigDecimal.class);
}
