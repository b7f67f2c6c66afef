/*
 * Strike visitor that adds the price of each visited strike to the collection that
 * ProbabilityChartPanel.getStrikes returns for its panel.
 */
package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.calc.StrikeVisitor;

class StrikeCollector implements StrikeVisitor {

  /**
   * Creates an instance of StrikeCollector.
   * @param panel
   */
  StrikeCollector(final ProbabilityChartPanel panel) {
    this.panel = panel;
  }

  /** {@inheritDoc} */
  @Override
  public void visit(final Strike strike) {
    (ProbabilityChartPanel.getStrikes(panel)).add(strike.getPrice());
  }
  
  final ProbabilityChartPanel panel;
  
}
