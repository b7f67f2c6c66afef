/*
 * Runnable that, when run, calls ScenarioLoader.loadScenario with the captured loader and
 * contract.
 */
package feature.performance.scenario.model;

import jclient.MarketDataContract;

class ScenarioLoadTask implements Runnable {
   final MarketDataContract target;
   final ScenarioLoader loader;

   ScenarioLoadTask(ScenarioLoader scenarioLoader, MarketDataContract target) {
      this.loader = scenarioLoader;
      this.target = target;
   }

   @Override
   public void run() {
      ScenarioLoader.loadScenario(this.loader, this.target);
   }
}
