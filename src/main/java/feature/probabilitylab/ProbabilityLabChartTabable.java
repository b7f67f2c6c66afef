package feature.probabilitylab;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Look-and-feel pieces of the probability lab's windows.
 */
public final class ProbabilityLabChartTabable
{
   private ProbabilityLabChartTabable()
   {
   }

   /**
    * The flat look of the combos on the lab's dark blades: they take the colors of the combo and
    * are drawn again when the colors change.
    */
   public static class SmartBladeComboUI extends BasicComboBoxUI
   {
      /** Takes the combo's current colors and draws it again. */
      public void refresh()
      {
         JComboBox<?> box = comboBox;
         if (box == null)
         {
            return;
         }
         if (listBox != null)
         {
            listBox.setBackground(box.getBackground());
            listBox.setForeground(box.getForeground());
         }
         box.repaint();
      }
   }
}
