package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * Watches the risk positions that the risk feed computes.
 */
@DontObfuscate
public interface RiskPositionObserverITF {
}
