/*
 * Relays scenario state events from the model to its loader. A ScenarioStateEvent whose type maps
 * to 1 through 4 in ScenarioEventTypeMap.typeIndex is passed to handleStateChange together with
 * the current details content. Any other mapping returns early.
 */
package feature.performance.scenario.model;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class ScenarioEventHandler implements WintabCallback {
   final ScenarioModel model;

   ScenarioEventHandler(ScenarioModel model) {
      this.model = model;
   }

   @Override
   public void onModelEvent(ModelEvent event) {
      if(ScenarioStateEvent.debugFlag != 0 || event instanceof ScenarioStateEvent) {
         ScenarioStateEvent stateEvent = (ScenarioStateEvent)event;
         switch(ScenarioEventTypeMap.typeIndex[stateEvent.getType().ordinal()]) {
         case 1:
         case 3:
         case 4:
            break;
         case 2:
            // For case 2, the content holder receives the new performance data before
            // handleStateChange runs, so the loader reacts with the holder already up to date.
            this.model.getContentHolder().setPerformanceData(ScenarioModel.getDetails(this.model).getContent().getPerformanceData());
            break;
         default:
            return;
         }

         ScenarioModel.getLoader(this.model).handleStateChange(stateEvent.getType(), ScenarioModel.getDetails(this.model).getContent());
      }

   }
}
