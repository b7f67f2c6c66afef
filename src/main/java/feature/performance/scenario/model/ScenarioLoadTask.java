package feature.performance.scenario.model;

import jclient.Contract2;

/**
 * Runnable that loads the scenario for one contract through the loader.
 */
class ScenarioLoadTask implements Runnable {
   final Contract2 target;
   final ScenarioLoader loader;

   ScenarioLoadTask(ScenarioLoader scenarioLoader, Contract2 target) {
      this.loader = scenarioLoader;
      this.target = target;
   }

   @Override
   public void run() {
      ScenarioLoader.loadScenario(this.loader, this.target);
   }
}
