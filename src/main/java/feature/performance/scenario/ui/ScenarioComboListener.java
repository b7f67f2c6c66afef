/*
 * When the scenario combo's selection changes, stores the selected PerformanceScenarioType in the
 * model details and then publishes a ScenarioSelectedEvent carrying the panel and that type.
 */
package feature.performance.scenario.ui;

import feature.event.EventPublisher;
import feature.performance.ScenarioSelectedEvent;
import feature.performance.scenario.PerformanceScenarioType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScenarioComboListener implements ActionListener {
   final ScenarioPanel panel;

   ScenarioComboListener(ScenarioPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      PerformanceScenarioType selectedItem = (PerformanceScenarioType)ScenarioPanel.getScenarioCombo(this.panel).getSelectedItem();
      // The details are updated before the event is posted, so subscribers that query the model
      // already see the new scenario type.
      ScenarioPanel.getModel(this.panel).getDetails().setScenarioType((PerformanceScenarioType)ScenarioPanel.getScenarioCombo(this.panel).getSelectedItem());
      EventPublisher.post(new ScenarioSelectedEvent(this.panel, selectedItem));
   }
}
