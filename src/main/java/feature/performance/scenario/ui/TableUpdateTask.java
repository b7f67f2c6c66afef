package feature.performance.scenario.ui;

import feature.performance.scenario.model.PerformanceScenarioEvent;
import feature.performance.scenario.model.ScenarioDetails;

/**
 * Updates the scenario table on the UI thread.
 */
class TableUpdateTask implements Runnable {
   final ScenarioTablePanel panel;
   final PerformanceScenarioEvent.Type type;
   final ScenarioDetails details;

   TableUpdateTask(ScenarioTablePanel panel, PerformanceScenarioEvent.Type type, ScenarioDetails details) {
      this.panel = panel;
      this.type = type;
      this.details = details;
   }

   @Override
   public void run() {
      ScenarioTablePanel.applyUpdate(this.panel, this.type, this.details);
   }
}
