package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * A scenario that the user defines.
 */
@DontObfuscate
public interface CustomScenarioITF extends RiskScenarioITF {

   int getScenarioId();
}
