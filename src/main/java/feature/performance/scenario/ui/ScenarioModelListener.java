/*
 * Keeps the scenario panel in step with its model. For a ScenarioStateEvent whose type maps to 1,
 * 2 or 3 in UiEventTypeMap.typeIndex, it reapplies the details' current content to the panel,
 * which rebuilds the expiry combo. Events with any other mapping leave the panel unchanged.
 */
package feature.performance.scenario.ui;

import feature.performance.scenario.model.ScenarioContent;
import feature.performance.scenario.model.ScenarioStateEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class ScenarioModelListener implements WintabCallback {
   final ScenarioPanel panel;

   ScenarioModelListener(ScenarioPanel panel) {
      this.panel = panel;
   }

   @Override
   public void onModelEvent(ModelEvent event) {
      if(ScenarioPanel.skipGuards || event instanceof ScenarioStateEvent) {
         ScenarioStateEvent stateEvent = (ScenarioStateEvent)event;
         switch(UiEventTypeMap.typeIndex[stateEvent.getType().ordinal()]) {
         case 1:
         case 2:
         case 3:
            ScenarioPanel.applyContent(this.panel, ScenarioPanel.getModel(this.panel).getDetails().getContent());
         default:
         }
      }
   }
}
