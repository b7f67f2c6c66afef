package jalrorio.strategy;

import elrelin.LegDefinition;
import elrelin.SecDef;

/**
 * A strategy's combo definition as a mass processor takes it from its queue: the combo's sec def
 * and its legs.
 */
public interface StrategyDefinition {
   SecDef getSecDef();

   LegDefinition getLegDefinition();
}
