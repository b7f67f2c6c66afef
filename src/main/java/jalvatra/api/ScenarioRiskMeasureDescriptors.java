package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * Descriptors of the risk measures that a scenario gives a position.
 */
@DontObfuscate
public class ScenarioRiskMeasureDescriptors {

   /** The price of the contract in the scenario. */
   public static final ExtendedAttributeDescriptor<Double> PRICE = new ExtendedAttributeDescriptor<>("PRICE", Double.class);
}
