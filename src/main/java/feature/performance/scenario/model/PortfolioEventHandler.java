/*
 * Feeds portfolio performance events into a ScenarioModel's details. On the usual path, where
 * debugFlag is zero, a REFRESH_GRAPH event refreshes the details. A REFRESH_SCENARIO_DETAILS event
 * is cast to PortfolioDataEvent and its data goes to setPortfolioData.
 */
package feature.performance.scenario.model;

import feature.performance.portfolio.PerformanceEventData;
import feature.performance.portfolio.PerformanceListener;
import feature.performance.portfolio.PortfolioDataEvent;
import feature.performance.portfolio.PortfolioPerformanceEvent;
class PortfolioEventHandler implements PerformanceListener {
   final ScenarioModel model;

   PortfolioEventHandler(ScenarioModel model) {
      this.model = model;
   }

   @Override
   public void onPerformanceEvent(PerformanceEventData eventData) {
      int flag = ScenarioStateEvent.debugFlag;
      PortfolioPerformanceEvent.Type type = eventData.getType();
      // The graph refresh and the data copy are two separate checks, so one event type never
      // triggers both.
      if(flag == 0) {
         if(type == PortfolioPerformanceEvent.Type.REFRESH_GRAPH) {
            ScenarioModel.getDetails(this.model).refresh();
         }

         type = eventData.getType();
         if(type != PortfolioPerformanceEvent.Type.REFRESH_SCENARIO_DETAILS) {
            return;
         }
      } else if(type != PortfolioPerformanceEvent.Type.REFRESH_GRAPH) {
         return;
      }

      // The cast assumes every event that gets this far carries portfolio data.
      PortfolioDataEvent dataEvent = (PortfolioDataEvent)eventData;
      ScenarioModel.getDetails(this.model).setPortfolioData(dataEvent.getData());
   }
}
