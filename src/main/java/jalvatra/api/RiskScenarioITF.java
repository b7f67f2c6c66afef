package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * A scenario that the risk feed measures positions under.
 */
@DontObfuscate
public interface RiskScenarioITF {
}
