package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * How volatility moves with the underlying price in a scan; without a scenario it stays fixed.
 */
@DontObfuscate
public enum DynPsConstants$VolatilityScenario
{
  /** Volatility moves with the underlying price, scaled by a beta. */
  BetaDrivenVariation
}
