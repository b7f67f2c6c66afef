package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The title of a PnL curves chart with its custom date: a check box that shows the date scenario
 * and a date chooser model that picks it.
 */
class PnlCurvesTitleOwner {
   final PnlCurvesChartArea drawer;
   private final JCheckBox checkBox = new JCheckBox();
   private final JLabel title = new JLabel();
   private final DateScenarioAdapter dateModel = new DateScenarioAdapter(this);
   private DateScenario dateScenario = DateScenarios.noDate();

   PnlCurvesTitleOwner(PnlCurvesChartArea drawer) {
      this.drawer = drawer;
      checkBox.setEnabled(false);
      updateTitle();
   }

   JCheckBox getCheckBox() {
      return checkBox;
   }

   JLabel getTitle() {
      return title;
   }

   DateScenarioAdapter getDateModel() {
      return dateModel;
   }

   /** Shows the date of the custom scenario, or nothing while there is none. */
   void updateTitle() {
      title.setText(dateScenario == DateScenarios.noDate() ? "" : dateScenario.toString());
   }

   static DateScenario getDateScenario(PnlCurvesTitleOwner owner) {
      return owner.dateScenario;
   }

   static void setDateScenario(PnlCurvesTitleOwner owner, DateScenario scenario) {
      owner.dateScenario = scenario;
   }
}
