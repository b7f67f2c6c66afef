package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * Descriptors of the risk measures of a position.
 */
@DontObfuscate
public class RiskMeasureDescriptors {

   /** The exposure of the position. */
   public static final ExtendedAttributeDescriptor<Double> EXPOSURE = new ExtendedAttributeDescriptor<>("EXPOSURE", Double.class);

   /** The delta of the position against its underlying. */
   public static final ExtendedAttributeDescriptor<Double> DELTA = new ExtendedAttributeDescriptor<>("DELTA", Double.class);
}
