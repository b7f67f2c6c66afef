/*
 * Wraps the loading of one contract into a Runnable. The constructor captures the loader, the
 * contract, its index, the ratio and scenario types, the expiry and the positions. When run, the
 * task passes them all to ScenarioLoader.loadContract and then fires a CONTRACT event on the same
 * loader.
 */
package feature.performance.scenario.model;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.RatioType;
import feature.performance.scenario.PerformanceScenarioType;

import feature.probabilitylab.positions.PositionsHost;

import jclient.MarketDataContract;

class ContractLoadTask implements Runnable {
   final MarketDataContract target;
   final int index;
   final RatioType ratioType;
   final PerformanceScenarioType scenarioType;
   final Expiry expiry;
   final ScenarioLoader loader;
   final PositionsHost positions;

   ContractLoadTask(ScenarioLoader scenarioLoader, MarketDataContract target, int index, RatioType ratioType, PerformanceScenarioType scenarioType, Expiry expiry, PositionsHost positions) {
      this.loader = scenarioLoader;
      this.target = target;
      this.index = index;
      this.ratioType = ratioType;
      this.scenarioType = scenarioType;
      this.expiry = expiry;
      this.positions = positions;
   }

   @Override
   public void run() {
      ScenarioLoader.loadContract(this.loader, this.target, Integer.valueOf(this.index), this.ratioType, this.scenarioType, this.expiry, this.positions);
      // This event fires only after loadContract returns, so CONTRACT listeners see this
      // contract's load as finished; if the load throws, no event is fired.
      this.loader.fireEvent(PerformanceScenarioEvent.Type.CONTRACT);
   }
}
