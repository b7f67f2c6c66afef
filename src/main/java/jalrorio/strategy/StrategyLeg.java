package jalrorio.strategy;

import elrelin.SecDef;
import jalrorio.LegRatio;

/**
 * A leg that a strategy builds for a combo: the definition of its contract and its ratio in the
 * combo, positive for a bought leg and negative for a sold one.
 */
public class StrategyLeg {
   private final SecDef secDef;
   private final LegRatio ratio;

   public StrategyLeg(SecDef secDef, LegRatio ratio) {
      this.secDef = secDef;
      this.ratio = ratio;
   }

   public SecDef getSecDef() {
      return this.secDef;
   }

   public LegRatio getRatio() {
      return this.ratio;
   }

   @Override
   public String toString() {
      return this.ratio + " " + this.secDef;
   }
}
