package ia.pnlcurves;

import com.ib.chart.pricescan.Scenario;

import java.awt.Color;

/**
 * The chart styles of the scenarios: the color each is drawn in and its tooltip.
 */
class ScenarioChartStyles {

   Color getColor(Scenario scenario) {
      return scenario.getDisplaySettings().getColor();
   }

   String getToolTip(Scenario scenario) {
      return scenario.toString();
   }
}
