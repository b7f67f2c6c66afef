package ia.pnlcurves;

import javax.swing.JComponent;

/**
 * The chart part of a PnL curves window that its title draws on: the model, the content whose
 * scenarios it shows, and the panel of the charts.
 */
class PnlCurvesChartArea {
   final PnlCurvesModel model;
   private final PnlCurvesContent content;
   private final JComponent chartPanel;

   PnlCurvesChartArea(PnlCurvesModel model, PnlCurvesContent content, JComponent chartPanel) {
      this.model = model;
      this.content = content;
      this.chartPanel = chartPanel;
   }

   static PnlCurvesContent getContent(PnlCurvesChartArea drawer) {
      return drawer.content;
   }

   static JComponent getChartPanel(PnlCurvesChartArea drawer) {
      return drawer.chartPanel;
   }
}
