/*
 * Styles a scenario's check box: its text, text colour, tool tip, and a ScenarioIcon whose colours
 * follow the scenario's chart line colour. Only the panel location shows a text label; every other
 * location gets empty text. Disabled boxes use dark gray text and one of two shared icons, while
 * enabled boxes get a new icon on each call. A single shared instance is available through
 * INSTANCE.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;
import com.ib.chart.pricescan.Scenario;

import feature.volatilitylab.ui.CheckBoxDecorator;
import feature.volatilitylab.ui.IItemDecorator$Location;
import feature.volatilitylab.ui.TitleProvider;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class ScenarioCheckBoxRenderer implements CheckBoxDecorator<Scenario, ScenarioChartStyles> {

   public static final ScenarioCheckBoxRenderer INSTANCE = new ScenarioCheckBoxRenderer();

   private static final Color blackColor = java.awt.Color.BLACK;
   private static final Color grayColor = java.awt.Color.DARK_GRAY;

   /**
    * Used for disabled, unselected boxes: the icon is not filled, so ScenarioIcon paints it black,
    * with a dark gray border.
    */
   private static final Icon unselectedIcon = new ScenarioIcon(false, blackColor, grayColor);
   /**
    * Used for disabled, selected boxes: dark gray fill and dark gray border.
    */
   private static final Icon selectedIcon   = new ScenarioIcon(true, grayColor, grayColor);

   private ScenarioCheckBoxRenderer() {  }

   @Override
   public void decorate(ScenarioChartStyles chartStyles, JCheckBox checkBox, Scenario value, IItemDecorator$Location location, boolean enabled) {
      Color   lineColor = chartStyles.getColor(value);
      boolean selected  = checkBox.isSelected();
      String  label     = location == IItemDecorator$Location.Panel
            ? labelFor(value)
            : ""
      ;

      Color colorToUse = enabled
            ? lineColor
            : grayColor
      ;

      Icon icon;
      // When enabled, a selected box is filled and bordered in the line colour, and an unselected
      // one is filled black with a border in the line colour.
      if (selected) {
         icon = enabled
               ? new ScenarioIcon(true, lineColor, lineColor)
               : selectedIcon;
      } else {
         icon = enabled
               ? new ScenarioIcon(true, blackColor, lineColor)
               : unselectedIcon;
      }

      checkBox.setText    ( label );
      checkBox.setForeground(colorToUse);
      checkBox.setIcon    ( icon );
      checkBox.setToolTipText(chartStyles.getToolTip(value));
   }


// ==================================================================================================

   private String labelFor(Scenario value) {

      String rv = value.toString();

      // A DateScenario shows its date formatted by TitleProvider; every other scenario shows its
      // toString().
      if( value instanceof DateScenario) {

         rv = TitleProvider.formatDate(((DateScenario) value).getDate().cal());
      }

      return rv;
   }

   /**
    * Lets ScenarioIcon paint unfilled icons in the same black.
    */
   static Color getBlackColor() {
      return blackColor;
   }
}
