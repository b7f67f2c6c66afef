package feature.performance.scenario.ui;

import feature.performance.scenario.model.PerformanceScenarioEvent;

/**
 * The case of ScenarioModelListener for each event type; 0 for a type that the panel ignores.
 */
final class UiEventTypeMap {
   static final int[] typeIndex = new int[PerformanceScenarioEvent.Type.values().length];

   static {
      typeIndex[PerformanceScenarioEvent.Type.CONTRACT.ordinal()] = 1;
      typeIndex[PerformanceScenarioEvent.Type.DATA.ordinal()] = 2;
      typeIndex[PerformanceScenarioEvent.Type.EXPIRY.ordinal()] = 3;
   }

   private UiEventTypeMap() {
   }
}
